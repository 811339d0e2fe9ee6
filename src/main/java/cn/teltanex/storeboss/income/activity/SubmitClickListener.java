package cn.teltanex.storeboss.income.activity;

import android.view.View;

/**
 * Click handler that calls loadConsultation again with the year, month and day held by its
 * callback, exactly as the resubmit handler does.
 */
class SubmitClickListener
        implements View.OnClickListener {
    final YesterdayValidConsultationCallback holder;

    SubmitClickListener(YesterdayValidConsultationCallback callback) {
        holder = callback;
    }

    @Override
    public void onClick(View view) {
        holder.activity.loadConsultation(holder.year, holder.month, holder.day);
    }
}
