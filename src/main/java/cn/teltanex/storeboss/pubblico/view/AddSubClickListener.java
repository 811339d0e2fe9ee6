/*
 * Handles taps on the plus and minus buttons of an AddAndSubView by changing its shared value
 * field, clamping it to the view's minimum and maximum, and writing the formatted result back into
 * its edit text. Each setText here also reaches whatever text watcher the edit text carries.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/*package*/
class AddSubClickListener implements View.OnClickListener {
    /*package*/
    final AddAndSubView addSubView;

    AddSubClickListener(AddAndSubView addSubView) {
        this.addSubView = addSubView;
    }

    @Override
    public void onClick(View v) {
        // The step is taken from the stored value field, not by parsing this text. The text is
        // only checked for emptiness.
        String currentValue = addSubView.editText.getText().toString();

        if (currentValue != null && !currentValue.equals("")) {
            // Buttons are told apart by their tag. A tag other than "+" or "-" leaves value and
            // text unchanged.
            if (v.getTag().equals("+")) {
                addSubView.value++;
                // Example: with maxValue 5 and value 5, a plus tap makes 6, shows the toast if
                // enabled, and resets value to 5.
                if (addSubView.value > addSubView.maxValue) {
                    if (addSubView.showOverLimitToast) {
                        ToastUtils.showShort("超过购买数量");
                    }
                    addSubView.value = addSubView.maxValue;
                }
                addSubView.editText.setText(addSubView.formatter.format(addSubView.value));
            } else if (v.getTag().equals("-")) {
                addSubView.value--;
                if (addSubView.value < addSubView.minValue) {
                    addSubView.value = addSubView.minValue;

                }
                addSubView.editText.setText(addSubView.formatter.format(addSubView.value));
            }
        } else {
            // Empty text on either button restarts the count at minValue rather than stepping.
            addSubView.value = addSubView.minValue;
            addSubView.editText.setText(addSubView.formatter.format(addSubView.value));
        }
    }
}
