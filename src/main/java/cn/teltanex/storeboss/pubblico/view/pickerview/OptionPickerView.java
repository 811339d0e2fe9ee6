/*
 * A bottom-anchored dialog built from pickerview_options with two NumberPickers. setPicker fills
 * the first column and, when subItems is given, fills the second from subItems[0]. Changing the
 * first column refills the second through onValueChange. Submit reports the selected indexes when
 * there are items, and both buttons dismiss the dialog.
 */
package cn.teltanex.storeboss.pubblico.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.teltanex.storeboss.R;

import java.util.ArrayList;

/**
 * 底部弹出的选项选择器: 一列, 或联动的两列(第二列随第一列变化)。确定后回调选中的序号。
 */
public class OptionPickerView<T> extends Dialog implements View.OnClickListener, NumberPicker.OnValueChangeListener {

	private ArrayList<T> items = new ArrayList<T>();
	private ArrayList<ArrayList<T>> subItems;
	private final NumberPicker firstPicker;
	private final NumberPicker secondPicker;
	private final TextView titleView;
	private OnAddressSelectListener listener;

	public OptionPickerView(Context context) {
		super(context);
		setContentView(R.layout.pickerview_options);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titleView = (TextView) findViewById(R.id.tvTitle);
		firstPicker = (NumberPicker) findViewById(R.id.options1);
		secondPicker = (NumberPicker) findViewById(R.id.options2);
		// Blocking descendant focus keeps each picker's inner text field from taking focus and
		// opening the keyboard.
		firstPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		secondPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		firstPicker.setOnValueChangedListener(this);
		findViewById(R.id.btnSubmit).setOnClickListener(this);
		findViewById(R.id.btnCancel).setOnClickListener(this);
	}

	/** 一列 */
	public void setPicker(ArrayList<T> items) {
		// A null subItems hides the second column, and submit then reports 0 for it.
		setPicker(items, null, false);
	}

	/**
	 * 两列: subItems 的第 i 项是第一列第 i 项对应的第二列
	 */
	public void setPicker(ArrayList<T> items, ArrayList<ArrayList<T>> subItems, boolean linkage) {
		this.items = items;
		this.subItems = subItems;
		fill(firstPicker, items);
		secondPicker.setVisibility(subItems == null ? View.GONE : View.VISIBLE);
		if (subItems != null && !subItems.isEmpty()) {
			fill(secondPicker, subItems.get(0));
		}
	}

	private void fill(NumberPicker picker, ArrayList<T> values) {
		// There is at least one slot, so an empty list shows a single blank entry and the range
		// never becomes 0 to -1.
		String[] names = new String[Math.max(1, values.size())];
		names[0] = "";
		for (int i = 0; i < values.size(); i++) {
			names[i] = String.valueOf(values.get(i));
		}
		// 先缩小范围再换文字, 否则新文字少于旧范围时会越界
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(names.length - 1);
		picker.setDisplayedValues(names);
		// Every refill moves the selection back to the first entry.
		picker.setValue(0);
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	/** 滚到头后是否从另一头接上 */
	public void setCyclic(boolean cyclic) {
		firstPicker.setWrapSelectorWheel(cyclic);
		secondPicker.setWrapSelectorWheel(cyclic);
	}

	public void setSelectOptions(int option1) {
		setSelectOptions(option1, 0);
	}

	public void setSelectOptions(int option1, int option2) {
		if (option1 <= firstPicker.getMaxValue()) {
			firstPicker.setValue(option1);
			// The change listener is called directly so the second column is refilled before
			// option2 is checked against its new range.
			onValueChange(firstPicker, 0, option1);
		}
		if (option2 <= secondPicker.getMaxValue()) {
			secondPicker.setValue(option2);
		}
	}

	public void setOnOptionsSelectListener(OnAddressSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// For example, a new value of 2 with five subItems shows subItems.get(2) and resets the
		// second column to 0.
		if (subItems != null && newVal < subItems.size()) {
			fill(secondPicker, subItems.get(newVal));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnSubmit && listener != null && !items.isEmpty()) {
			// A single-column picker reports 0 for the second column. With no items the callback
			// is skipped, but the dialog is still dismissed.
			int second = subItems == null ? 0 : secondPicker.getValue();
			listener.onOptionsSelected(firstPicker.getValue(), second, 0);
		}
		dismiss();
	}
}
