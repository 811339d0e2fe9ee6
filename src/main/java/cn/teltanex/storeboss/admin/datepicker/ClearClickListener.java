/*
 * Negative-button handler for the date-time dialog; it empties the target text view, so cancelling
 * clears any time chosen earlier.
 */
package cn.teltanex.storeboss.admin.datepicker;

import android.content.DialogInterface;
import android.widget.TextView;

class ClearClickListener implements DialogInterface.OnClickListener {
    final DateTimePickerDialog owner;
    final TextView view;
    ClearClickListener(DateTimePickerDialog owner, TextView view) {
        this.owner = owner;
        this.view = view;
    }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		view.setText("");
	}
}
