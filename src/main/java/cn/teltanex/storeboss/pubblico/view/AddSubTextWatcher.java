/*
 * Keeps an AddAndSubView consistent with what is typed into its edit text. After each edit it
 * reports the raw text to the view's listener, enables or disables the plus and minus buttons by
 * range, and clamps the value to minValue through maxValue, rewriting the text when it is out of
 * range.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/*package*/
class AddSubTextWatcher implements TextWatcher {
    /*package*/
    final AddAndSubView addSubView;

    AddSubTextWatcher(AddAndSubView addSubView) {
        this.addSubView = addSubView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String strNum = s.toString();
        // The listener sees the text before any clamping, so it can receive an out-of-range string
        // just ahead of the corrected one.
        if (addSubView.listener != null) {
            addSubView.listener.onValue(s.toString());
        }
        // Empty text sets value to 0, not to minValue, and leaves both buttons' enabled state
        // unchanged.
        if (TextUtils.isEmpty(strNum)) {
            addSubView.value = 0;
        } else {
            int num = Integer.parseInt(strNum);
            // Example: with min 1 and max 10, typing 1 disables minus, typing 10 disables plus,
            // and typing 5 enables both.
            if (num <= addSubView.minValue) {
                addSubView.minusButton.setEnabled(false);
                addSubView.plusButton.setEnabled(true);
            } else if (num >= addSubView.maxValue) {
                addSubView.minusButton.setEnabled(true);
                addSubView.plusButton.setEnabled(false);
            } else {
                addSubView.plusButton.setEnabled(true);
                addSubView.minusButton.setEnabled(true);
            }

            // Rewriting the text calls this method again with the clamped number. That number is
            // in range, so the second pass takes the last branch and stops.
            if (num < addSubView.minValue) {
                addSubView.value = addSubView.minValue;
                addSubView.editText.setText(addSubView.formatter.format(addSubView.value));
                addSubView.editText.setSelection(addSubView.editText.
                        getText().toString().length());
            } else if (num > addSubView.maxValue) {
                addSubView.value = addSubView.maxValue;
                addSubView.editText.setText(addSubView.formatter.format(addSubView.value));
                // Moving the cursor to the end keeps further typing appending after the rewritten
                // digits.
                addSubView.editText.setSelection(addSubView.editText.
                        getText().toString().length());
            } else {
                addSubView.editText.setSelection(addSubView.editText.getText().toString().length());
                addSubView.value = num;
            }
        }
    }

}
