/*
 * Positive-button handler for the date-time dialog; it copies the owner's selectedTime, which the
 * picker callbacks keep current, into the target text view.
 */
package cn.teltanex.storeboss.admin.datepicker;

import android.content.DialogInterface;
import android.widget.TextView;

class ConfirmClickListener implements DialogInterface.OnClickListener{
    final DateTimePickerDialog owner;
    final TextView view;
    
	ConfirmClickListener(DateTimePickerDialog owner, TextView view){
		this.owner = owner;
		this.view = view;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		view.setText(owner.selectedTime);
	}
}
