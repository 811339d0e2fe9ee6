/*
 * Holds a CreditActivity reference and nothing else.
 */
package cn.teltanex.storeboss.pubblico.activity;

class CreditHolder {
	
	final CreditActivity activity;
	
	CreditHolder(CreditActivity activity){
		this.activity = activity;
	}
}
