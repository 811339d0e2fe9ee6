/*
 * Opens a date-picker dialog for the birthday, starting from the date already shown in
 * birthdayText. The picker is inflated from layout_datepicker. The confirm button is wired to
 * BirthdayConfirmListener, which checks the chosen date and writes it back, and the cancel button
 * to BirthdayCancelListener.
 */
package cn.teltanex.storeboss.setting.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.DateUtils;

class BirthdayClickListener implements View.OnClickListener {
	
	final UserInfoActivity userInfoActivity;
	
	BirthdayClickListener(UserInfoActivity activity) {
		userInfoActivity = activity;
	}

	@Override
	public void onClick(View v) {
		String date = userInfoActivity.birthdayText.getText().toString();
		Calendar calendar;
		// An empty field or the placeholder prompt falls back to the default start calendar
		// instead of being parsed.
		if(TextUtils.isEmpty(date)||date.equals("请选择出生日期")){
			// 默认初始化日期
			calendar = DateUtils.getDefaultStartCalendar();
		}else{
			// 用户自定义的初始化日期
			calendar = DateUtils.parseDateToCalendar(date);
		}
		
		AlertDialog.Builder builder=new AlertDialog.Builder(userInfoActivity);  
		LinearLayout layout=(LinearLayout) userInfoActivity.getLayoutInflater().inflate(R.layout.layout_datepicker, null);  
		DatePicker picker=(DatePicker) layout.findViewById(R.id.datepicker);  
        // Blocking descendant focus stops the picker's inner fields from taking keyboard focus.
        picker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
          
        picker.setCalendarViewShown(false);  
        // Calendar.MONTH is zero-based, which matches what DatePicker.init expects.
        picker.init(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),null);  
        builder.setView(layout);  
        builder.setTitle("设置日期");  
        builder.setPositiveButton("确定",new BirthdayConfirmListener(this, picker));  
        builder.setNegativeButton("取消",new BirthdayCancelListener(this));  
        
        builder.create().show();   
	}
	
}
