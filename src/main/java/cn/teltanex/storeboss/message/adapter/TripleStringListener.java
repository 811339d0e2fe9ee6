/*
 * Receives three string results in a single call, with the same shape as TripleStringCallback.
 */
package cn.teltanex.storeboss.message.adapter;

public interface TripleStringListener {

	public void onResult(String result, String result1, String result2);
}
