/*
 * Draws A to Z and # in equal vertical bands and turns finger position into a letter. The listener
 * is called and the overlay shown only when the touched letter changes; lifting or cancelling
 * clears the highlight and hides the overlay.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条: 手指按到的字母交给监听, 并显示在 setTextView 给的浮层里, 抬起时浮层隐藏
 */
public class SideBar extends View {

	public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

	private StringCallback listener;
	private TextView overlayView;
	/**
	 * Index of the highlighted letter, or -1 when no finger is down.
	 */
	private int choose = -1;
	private final Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnTouchingLetterChangedListener(StringCallback listener) {
		this.listener = listener;
	}

	public void setTextView(TextView overlayView) {
		this.overlayView = overlayView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// Each letter gets an equal band, with text at 70% of the band height and its baseline on
		// the band's bottom edge.
		float singleHeight = (float) height / LETTERS.length;
		paint.setAntiAlias(true);
		paint.setTextSize(singleHeight * 0.7f);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
			float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
			float y = singleHeight * (i + 1);
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// For example, at a height of 540 each of the 27 bands is 20 px, so y = 45 gives index 2,
		// "C". Drags above or below the view give out-of-range indexes, which are ignored. Touches
		// are always consumed and never reach super.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			if (overlayView != null) {
				overlayView.setVisibility(View.INVISIBLE);
			}
		} else if (index != choose && index >= 0 && index < LETTERS.length) {
			choose = index;
			if (listener != null) {
				listener.onValue(LETTERS[index]);
			}
			if (overlayView != null) {
				overlayView.setText(LETTERS[index]);
				overlayView.setVisibility(View.VISIBLE);
			}
		}
		invalidate();
		return true;
	}
}
