/*
 * Runnable that re-reports the activity's current WebView URL as its title through the static
 * callback held on CreditActivity.
 */
package cn.teltanex.storeboss.pubblico.activity;

class CreditReloadTask implements Runnable {
    final CreditActivity activity;

    CreditReloadTask(CreditActivity creditactivity) {
        activity = creditactivity;
    }

    @Override
    public void run()
    {
        CreditActivity.callback.onTitleReceived(activity.webView, activity.webView.getUrl());
    }
}
