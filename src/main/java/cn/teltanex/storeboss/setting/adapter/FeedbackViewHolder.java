/*
 * Caches the three text views of one feedback row so FeedBackAdapter can rebind a recycled row
 * without looking them up again.
 */
package cn.teltanex.storeboss.setting.adapter;

import android.widget.TextView;

class FeedbackViewHolder {
    final FeedBackAdapter adapter;
    TextView titleView;
    TextView dateView;
    TextView replyStatusView;

    FeedbackViewHolder(FeedBackAdapter adapter) {
        this.adapter = adapter;
    }
}
