/*
 * Keeps the typed price within bounds after each edit. A value below zero becomes 0.00, and a
 * value at or above the cart line's total becomes the total minus 0.01. The cursor then moves to
 * the end.
 */
package cn.teltanex.storeboss.order.adapter;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lidroid.xutils.util.LogUtils;

class PriceTextWatcher implements TextWatcher {

    final ConfirmEditClickListener parent;
    final EditText input;
    PriceTextWatcher(ConfirmEditClickListener listener,EditText editText){
        this.parent=listener;
        this.input=editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Bound is unit price times quantity. For example, drugPrice "12.5" and drugNum "2" give
        // 25.0, so typing 30 is replaced by formatNum applied to 24.99.
        float maxPrice = Float.parseFloat(parent.cart.drugPrice)* Integer.parseInt(parent.cart.drugNum);

        if (editable != null && !editable.toString().equals("")) {
            float price;
            try {
                price = Float.parseFloat(editable.toString());
            } catch (NumberFormatException e) {
                // Partial input such as a lone "-" or "." is left as typed, and the cursor is not
                // moved.
                return;
            }
            LogUtils.w("原价===="+price);
            if (price < 0) {
                input.setText("0.00");
            } else if(price>=maxPrice){
                // setText runs this watcher again on the replaced text.
                input.setText(parent.adapter.formatNum.format((maxPrice - 0.01F)));
            }
        }
        // Replacing the text resets the cursor, so it is put back at the end to let typing
        // continue.
        Selection.setSelection(input.getText(), input.getText().length());
    }


}
