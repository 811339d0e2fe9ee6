/*
 * Raw ValueCallback that casts each received value to String before passing it to handleResult; a
 * non-String value throws ClassCastException.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.webkit.ValueCallback;

class JsValueCallback implements ValueCallback {
    final CreditActivity activity;

    JsValueCallback(CreditActivity creditactivity) {
        activity = creditactivity;
    }

    public void handleResult(String s)
    {
    }

    @Override
    public  void onReceiveValue(Object s)
    {
        handleResult((String)s);
    }
}
