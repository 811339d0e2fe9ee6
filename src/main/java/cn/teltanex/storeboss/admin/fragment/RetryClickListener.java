/*
 * Retry handler for the failed category request: a click reruns the fragment's loadGoodsList
 * through the PreviewRequestCallback that created it.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;

class RetryClickListener
    implements android.view.View.OnClickListener
{

    final PreviewRequestCallback callback;

    public void onClick(View view)
    {
        callback.fragment.loadGoodsList();
    }

    RetryClickListener(PreviewRequestCallback previewrequestcallback)
    {
        callback = previewrequestcallback;
    }
}
