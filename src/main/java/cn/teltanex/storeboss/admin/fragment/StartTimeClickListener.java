/*
 * Opens a date-time picker for the promotion start time and marks the fragment as being edited.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;

import cn.teltanex.storeboss.admin.datepicker.DateTimePickerDialog;
import cn.teltanex.storeboss.admin.entity.PromotionInfo;
import cn.teltanex.storeboss.pubblico.util.DateUtils;

class StartTimeClickListener implements View.OnClickListener {
    final PromotionInfoFragment fragment;
    final PromotionInfo info;
    StartTimeClickListener(PromotionInfoFragment fragment, PromotionInfo info) {
        this.fragment = fragment;
        this.info = info;
    }
    @Override
    public void onClick(View v) {
        this.fragment.isEditing = true;
        // The picker starts from the stored start time, held as epoch seconds and formatted as
        // yyyy/MM/dd HH:mm, and showPickerDialog is handed the fragment's start-time text view.
        DateTimePickerDialog mDateTimePicker = new DateTimePickerDialog(this.fragment.getActivity(), DateUtils.formatEpochSeconds(this.info.startTime, "yyyy/MM/dd HH:mm"));
        mDateTimePicker.showPickerDialog(fragment.startTimeText);
    }
}
