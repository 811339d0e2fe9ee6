/*
 * TextView whose scrolling starts only when startScroll is called.
 */
package cn.teltanex.storeboss.income.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The notice line of the consult income page: a one-line marquee that scrolls once started.
 */
public class NoticeTextView extends TextView {

	/**
	 * Layout inflation calls the (Context, AttributeSet) constructor, so this view can be declared
	 * in XML.
	 */
	public NoticeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A marquee only runs while its view is selected.
	 */
	public void startScroll() {
		setSelected(true);
	}
}
