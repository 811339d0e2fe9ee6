/*
 * Single-method callback that receives a string value.
 */
package cn.teltanex.storeboss.pubblico.view;

public interface StringCallback {

	public void onValue(String value);
}
