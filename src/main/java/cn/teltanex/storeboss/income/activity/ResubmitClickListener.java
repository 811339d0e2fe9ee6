/*
 * Retry handler that reloads the consultation data for the year, month and day stored on the
 * callback that created it.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class ResubmitClickListener
        implements View.OnClickListener {
    final YesterdayValidConsultationCallback holder;

    ResubmitClickListener(YesterdayValidConsultationCallback callback) {
        holder = callback;
    }

    @Override
    public void onClick(View view) {
        holder.activity.loadConsultation(holder.year, holder.month, holder.day);
    }
}
