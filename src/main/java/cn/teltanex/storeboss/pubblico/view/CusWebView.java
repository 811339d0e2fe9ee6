/*
 * setContentSize fixes the measured size and sets the default font size. The size is used only
 * when both values are positive; otherwise normal WebView measuring applies.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 对话框中显示网页内容的 WebView: setContentSize 指定宽高(像素)和字号(sp), 内容为 HTML 片段
 */
public class CusWebView extends WebView {

	private int contentWidth;
	private int contentHeight;

	public CusWebView(Context context) {
		super(context);
	}

	public CusWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setContentSize(int width, int height, float textSize) {
		this.contentWidth = width;
		this.contentHeight = height;
		// The cast truncates, so 14.7 becomes 14.
		getSettings().setDefaultFontSize((int) textSize);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (contentWidth > 0 && contentHeight > 0) {
			// The parent's measure specs are ignored entirely in this case.
			setMeasuredDimension(contentWidth, contentHeight);
			return;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
