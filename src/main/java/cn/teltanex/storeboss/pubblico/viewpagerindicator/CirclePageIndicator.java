/*
 * Draws one dot per adapter page of a ViewPager, sized and spaced from a density-scaled radius.
 * setViewPager must be called before any dots appear. It registers this view as the pager's page
 * listener, records the starting page and asks for a new measure and draw, because onMeasure and
 * onDraw both read the page count from the pager's adapter. onPageSelected is the only callback
 * that changes currentPage, so the filled dot jumps when a page settles rather than following the
 * swipe.
 */
package cn.teltanex.storeboss.pubblico.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图下方的小圆点: 每页一个, 当前页实心
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	private int currentPage;
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Radius in pixels is 3dp, so 6px at density 2. Dot spacing and the view's size are both
	 * multiples of it.
	 */
	private final float radius;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 3 * getResources().getDisplayMetrics().density;
		fillPaint.setColor(Color.WHITE);
		// Every page other than the current one is drawn in this partly transparent white.
		strokePaint.setColor(0x88FFFFFF);
	}

	public void setViewPager(ViewPager view, int initialPosition) {
		viewPager = view;
		// This replaces any page listener already set on the pager.
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(initialPosition);
		currentPage = initialPosition;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		// Each dot gets a slot four radii wide, so 5 pages at radius 6 need 120px plus padding.
		int width = (int) (count * radius * 4 + getPaddingLeft() + getPaddingRight());
		// The extra pixel covers what the int cast truncates from the circle's height.
		int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		float gap = radius * 4;
		// Centres the row of dots. For width 120, 5 dots and gap 24, left is 60 - 48 = 12, giving
		// centres at 12, 36, 60, 84 and 108.
		float left = getWidth() / 2f - (count - 1) * gap / 2f;
		float cy = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * gap, cy, radius, i == currentPage ? fillPaint : strokePaint);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
