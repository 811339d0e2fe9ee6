/*
 * Puts a clear icon in the right compound-drawable slot while the field has focus and contains
 * text, and clears the text on a tap inside that icon. Focus changes and text changes both update
 * the icon.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import cn.teltanex.storeboss.R;

/**
 * 带清除按钮的输入框: 获得焦点且有内容时右侧显示清除图标, 点它清空内容
 */
public class ClearEditText extends EditText implements TextWatcher {

	private Drawable clearDrawable;
	private boolean focused;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// An icon set as the right drawable in XML is kept. Otherwise the default resource is
		// used.
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(R.drawable.ic_edit_clear);
		}
		// setCompoundDrawables uses the drawable's existing bounds, so they must be set to its
		// intrinsic size first.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
		setClearIconVisible(false);
		addTextChangedListener(this);
	}

	/** 清除图标是否显示 */
	public boolean isClearIconVisible() {
		return getCompoundDrawables()[2] != null;
	}

	void setClearIconVisible(boolean visible) {
		Drawable[] drawables = getCompoundDrawables();
		// Left, top and bottom drawables are passed through unchanged.
		setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && isClearIconVisible()) {
			// 落在右侧图标区域内即清空
			if (event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
				setText("");
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		// Stored because onTextChanged has no focus argument. Text set in code while unfocused
		// must not show the icon.
		this.focused = focused;
		setClearIconVisible(focused && getText().length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Clearing through the icon also comes here and hides the icon.
		if (focused) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
