/*
 * Single-method listener that receives a string value.
 */
package cn.teltanex.storeboss.pubblico.view;

public interface StringListener {

	public void onValue(String value);
}
