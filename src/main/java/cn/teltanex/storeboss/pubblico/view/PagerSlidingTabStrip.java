/*
 * Draws a horizontally scrolling tab row tied to a ViewPager. setViewPager installs a private page
 * listener on the pager and builds one TextView per adapter page, where tab index equals page
 * index. Page-scroll callbacks store currentPosition and currentPositionOffset, scroll the strip
 * and invalidate. onDraw then slides the indicator between the current tab and the next one. Every
 * page event is forwarded to the delegate listener after the strip handles it. Style setters
 * either restyle the existing tabs or rebuild them all.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的标签条: 标签文字取自 adapter 的 getPageTitle, 点标签翻页,
 * 翻页时指示线跟随, 选中标签用选中颜色。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * Null until setViewPager runs, and notifyDataSetChanged dereferences it, so setViewPager must
	 * come before any rebuild.
	 */
	ViewPager pager;
	int currentPosition = 0;
	/**
	 * Fraction from 0 to 1 of the way toward the next page, taken from onPageScrolled;
	 * onPageSelected resets it to 0.
	 */
	private float currentPositionOffset = 0f;
	/** 为 true 时翻页滚动不带动标签条 */
	boolean ignorePageScroll = false;
	private final LinearLayout tabsContainer;
	private ViewPager.OnPageChangeListener delegatePageListener;
	private int tabCount;

	private final Paint rectPaint = new Paint();
	private final Paint dividerPaint = new Paint();
	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	private int indicatorHeight;
	private int underlineHeight;
	private int tabPadding;
	private int textSize;
	private int textColor = 0xFF666666;
	private int selectedTextColor = 0xFF666666;
	private int tabBackgroundResId = 0;
	private boolean shouldExpand = false;
	private boolean fadeEnabled = false;
	/**
	 * Last x passed to scrollTo, kept so repeated scroll requests to the same spot are skipped.
	 */
	private int lastScrollX = 0;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fill-viewport stretches the container to the strip width when the tabs are narrower,
		// which lets the shouldExpand weights fill the row.
		setFillViewport(true);
		// HorizontalScrollView normally skips onDraw, and the indicator, underline and dividers
		// are painted there.
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorHeight = dp(2);
		underlineHeight = dp(1);
		tabPadding = dp(12);
		// Kept in pixels and applied with COMPLEX_UNIT_PX in updateTabStyles; setTextSize also
		// takes pixels.
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);
		dividerPaint.setAntiAlias(true);
		dividerPaint.setStrokeWidth(dp(1));
	}

	/**
	 * Truncates to int, so at density 1.5, dp(12) gives 18 px.
	 */
	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		// This replaces any listener already on the pager, so other code should register through
		// setOnPageChangeListener to keep receiving page events.
		pager.setOnPageChangeListener(new PageListener());
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	/** 按 adapter 重建标签 */
	public void notifyDataSetChanged() {
		// Rebuilds every tab from scratch, so tabs beyond the new count disappear and child index
		// i always matches page i.
		tabsContainer.removeAllViews();
		tabCount = pager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++) {
			CharSequence title = pager.getAdapter().getPageTitle(i);
			TextView tab = new TextView(getContext());
			// A null page title shows as an empty tab instead of failing.
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClickListener(this, i));
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			// With shouldExpand, each tab has width 0 and weight 1, so all tabs share the strip
			// equally; otherwise each tab wraps its text.
			LinearLayout.LayoutParams params = shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			tabsContainer.addView(tab, i, params);
		}
		updateTabStyles();
		// Tab left edges are only valid after layout, which is why the first scroll is deferred to
		// a global layout listener. A new listener is added on every rebuild.
		getViewTreeObserver().addOnGlobalLayoutListener(new InitialTabScrollListener(this));
	}

	/**
	 * The selected tab is the pager's current item. Unselected tabs drop to alpha 0.7 only when
	 * fade is enabled. A background is applied only for a non-zero resource, so resetting it to 0
	 * leaves earlier backgrounds in place.
	 */
	void updateTabStyles() {
		for (int i = 0; i < tabCount; i++) {
			View v = tabsContainer.getChildAt(i);
			if (tabBackgroundResId != 0) {
				v.setBackgroundResource(tabBackgroundResId);
			}
			if (v instanceof TextView) {
				TextView tab = (TextView) v;
				tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				boolean selected = pager != null && i == pager.getCurrentItem();
				tab.setTextColor(selected ? selectedTextColor : textColor);
				tab.setAlpha(fadeEnabled && !selected ? 0.7f : 1f);
			}
		}
	}

	void scrollToTab(int position, int offset) {
		// No tabs, or a position past the last tab, means nothing to scroll to.
		if (tabCount == 0 || position >= tabCount) {
			return;
		}
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		// Except for the very first tab at rest, the scroll stops 52dp short so part of the
		// previous tab stays visible. For example, at density 2 a tab left of 300 plus an offset
		// of 40 gives 340 - 104 = 236.
		if (position > 0 || offset > 0) {
			newScrollX -= dp(52);
		}
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode() || tabCount == 0) {
			return;
		}
		int height = getHeight();
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// Linear blend toward the next tab. With an offset of 0.25, a current left of 100 and a
		// next left of 200, the line starts at 125.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
			lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
		}
		rectPaint.setColor(indicatorColor);
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
		rectPaint.setColor(underlineColor);
		// The underline spans the whole container, not just the visible width.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
		dividerPaint.setColor(dividerColor);
		// Draws tabCount - 1 dividers, one on each tab's right edge except the last, inset 12dp
		// from the top and bottom.
		for (int i = 0; i < tabCount - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dp(12), tab.getRight(), height - dp(12), dividerPaint);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			// The count check guards getChildAt when the adapter has grown before a rebuild. The
			// fraction becomes pixels of the current tab: 0.5 of a 200 px tab scrolls 100 px past
			// its left.
			if (!ignorePageScroll && tabCount > position) {
				scrollToTab(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
			}
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// When scrolling settles, the strip snaps to the selected tab with no partial
				// offset.
				scrollToTab(pager.getCurrentItem(), 0);
			}
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageSelected(int position) {
			currentPosition = position;
			currentPositionOffset = 0f;
			// Restyling here is what moves the selected text color to the new tab.
			updateTabStyles();
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageSelected(position);
			}
		}
	}

	public void setIndicatorColorResource(int resId) {
		indicatorColor = getResources().getColor(resId);
		invalidate();
	}

	public void setIndicatorHeight(int px) {
		indicatorHeight = px;
		invalidate();
	}

	public void setUnderlineHeight(int px) {
		underlineHeight = px;
		invalidate();
	}

	public void setDividerColor(int color) {
		dividerColor = color;
		invalidate();
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		// Only rebuilds once a pager exists, because notifyDataSetChanged needs its adapter.
		if (pager != null) {
			notifyDataSetChanged();
		}
	}

	public void setFadeEnabled(boolean fadeEnabled) {
		this.fadeEnabled = fadeEnabled;
		updateTabStyles();
	}

	public void setTextSize(int px) {
		textSize = px;
		updateTabStyles();
	}

	public void setTextColorResource(int resId) {
		textColor = getResources().getColor(resId);
		updateTabStyles();
	}

	public void setSelectedTextColorResource(int resId) {
		selectedTextColor = getResources().getColor(resId);
		updateTabStyles();
	}

	public void setTabBackground(int resId) {
		tabBackgroundResId = resId;
		updateTabStyles();
	}

	public void setTabPaddingLeftRight(int px) {
		tabPadding = px;
		// Only tabs that already exist are changed here; tabs built later read tabPadding
		// themselves.
		for (int i = 0; i < tabCount; i++) {
			tabsContainer.getChildAt(i).setPadding(px, 0, px, 0);
		}
	}
}
