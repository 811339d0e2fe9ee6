/*
 * Receives three string results in a single call, with the same shape as TripleStringListener.
 */
package cn.teltanex.storeboss.message.adapter;

public interface TripleStringCallback {

	public void onResult(String result, String result1, String result2);
}
