/*
 * Callback that BlackListCallback invokes when the blacklist check lets the chat go ahead.
 */
package cn.teltanex.storeboss.pubblico.util;

public interface CompletionListener {
    void onComplete();
}
