/*
 * Builds its three children in code and routes button clicks and text changes to helper listeners
 * that share this view's fields. value, minValue and maxValue set the allowed range. setup can
 * instead route taps on the field to a number dialog.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.text.DecimalFormat;

/**
 * 数量加减控件: "-" 按钮, 数量输入框, "+" 按钮。数量限制在 minValue 与 maxValue 之间。
 */
public class AddAndSubView extends LinearLayout {

	Button minusButton;
	Button plusButton;
	EditText editText;
	/**
	 * Starts at 1, and the field shows this value when the view is created.
	 */
	int value = 1;
	int minValue = 1;
	int maxValue = 999;
	boolean showOverLimitToast = true;
	/**
	 * Pattern "0" prints whole numbers with no grouping or decimals. For example, 1200 prints as
	 * "1200".
	 */
	final DecimalFormat formatter = new DecimalFormat("0");
	StringListener listener;

	public AddAndSubView(Context context) {
		this(context, null);
	}

	public AddAndSubView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		minusButton = new Button(context);
		minusButton.setText("-");
		minusButton.setTag("-");
		editText = new EditText(context);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setGravity(Gravity.CENTER);
		editText.setMinEms(2);
		plusButton = new Button(context);
		plusButton.setText("+");
		plusButton.setTag("+");
		addView(minusButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(editText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(plusButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		AddSubClickListener clickListener = new AddSubClickListener(this);
		minusButton.setOnClickListener(clickListener);
		plusButton.setOnClickListener(clickListener);
		// The watcher is added before the first setText, so it also sees the initial "1".
		editText.addTextChangedListener(new AddSubTextWatcher(this));
		editText.setText(formatter.format(value));
	}

	/** 数量变化时收到输入框中的文字 */
	public void setNumChangeListener(StringListener listener) {
		this.listener = listener;
	}

	public void setNum(int num) {
		// The number is stored and shown as given; it is not checked against minValue or maxValue
		// here.
		value = num;
		editText.setText(formatter.format(num));
	}

	public int getNum() {
		String text = editText.getText().toString();
		// An empty field reads as 0, even though minValue is 1. Non-empty text comes from a
		// number-only field.
		if (text.length() == 0) {
			return 0;
		}
		return Integer.parseInt(text);
	}

	public EditText getEditText() {
		return editText;
	}

	/** false 时输入框不能直接输入, 点击后在数字对话框中输入 */
	public void setEditTextEditable(boolean editable) {
		editText.setFocusable(editable);
		editText.setFocusableInTouchMode(editable);
		editText.setCursorVisible(editable);
	}

	/** 三个子控件的高度(像素) */
	public void setHeight(int height) {
		// The layout params were set when the children were added in the constructor, so they are
		// never null here.
		minusButton.getLayoutParams().height = height;
		editText.getLayoutParams().height = height;
		plusButton.getLayoutParams().height = height;
		requestLayout();
	}

	/**
	 * 点击输入框时弹出数字对话框: 以本控件的范围为限, 确定后的数字写到 resultView
	 */
	public void setup(Context context, AddAndSubView resultView) {
		// The same view may be passed as resultView, so the dialog writes back into itself.
		editText.setOnClickListener(new NumberInputClickListener(context, this, resultView));
	}
}
