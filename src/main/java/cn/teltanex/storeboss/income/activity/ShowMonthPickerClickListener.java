/*
 * Builds and shows a dialog with a DatePicker reduced to year and month, starting on the month
 * currently shown in the activity's title. The confirm and cancel handlers receive this listener,
 * and the confirm handler also receives the picker. The confirm handler writes the choice back
 * into the same title, which this click parses again the next time.
 */
package cn.teltanex.storeboss.income.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.DateUtils;

import java.util.Calendar;

    class ShowMonthPickerClickListener implements View.OnClickListener {
        final IncomeBillActivity activity;

        ShowMonthPickerClickListener(IncomeBillActivity activity) {
            this.activity = activity;
        }

        /**
         * Opens a year-and-month picker. The chosen value is written back to monthTitleText in the same
         * "年/月" format parsed here.
         */
        @SuppressWarnings("ResourceType")
        @Override
        public void onClick(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LinearLayout dialogView = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.include_month_picker, null);

            DatePicker picker = (DatePicker) dialogView.findViewById(R.id.chunwan_dp);
            if (picker != null) {
                // Reaches into the DatePicker's internal view tree and hides the third child of
                // its inner row. This depends on the platform's picker layout.
                ViewGroup rootView = (ViewGroup) picker.getChildAt(0);
                ViewGroup childRootView = (ViewGroup) rootView.getChildAt(0);
                View v = childRootView.getChildAt(2);

                v.setVisibility(View.GONE);
            }

            // Blocks focus from reaching the picker's child views, so their text fields cannot be
            // typed into.
            picker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

            // 隐藏calendar，显示spinners
            picker.setCalendarViewShown(false);

            // monthTitleText must read "<year>年<month>月", e.g. "2016年3月" gives year 2016 and month 2.
            // Any other text makes parseInt throw.
            String dateString = activity.monthTitleText.getText().toString();
            int year = Integer.parseInt(dateString.substring(0, dateString.indexOf("年")));
            int month = Integer.parseInt(dateString.substring(dateString.indexOf("年") + 1, dateString.indexOf("月"))) - 1;
            // The day is set to 1 before asking for the month's length. For example, "2016年2月"
            // gives 29 days.
            Calendar shownMonth = Calendar.getInstance();
            shownMonth.set(year, month, 1);
            // Keeps activity.calendar's day but clips it to the shown month, so init never gets a
            // day past the month's end. For example, day 31 with February 2016 becomes 29.
            int day = Math.min(activity.calendar.get(Calendar.DAY_OF_MONTH), shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH));

            picker.init(year, month, day, null);
            // The selectable range runs from 2016-01-01 to 3000-01-30.
            picker.setMinDate(DateUtils.parseDayMillis("2016-01-01"));
            picker.setMaxDate(DateUtils.parseDayMillis("3000-01-30"));

            builder.setView(dialogView);
            builder.setTitle("设置日期");
            builder.setPositiveButton("确定", new MonthPickerConfirmListener(this, picker));
            builder.setNegativeButton("取消", new MonthPickerCancelListener(this));
            builder.create().show();
        }
    }
