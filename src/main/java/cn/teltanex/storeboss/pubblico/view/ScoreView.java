/*
 * A small, read-only rating bar of five stars in half-star steps.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 评分星星(5颗, 半颗为单位), 只显示不可点
 */
public class ScoreView extends RatingBar {

	public ScoreView(Context context) {
		this(context, null);
	}

	public ScoreView(Context context, AttributeSet attrs) {
		// The small style is passed as the default style, so both constructors get it whatever the
		// XML sets.
		super(context, attrs, android.R.attr.ratingBarStyleSmall);
		setNumStars(5);
		setStepSize(0.5f);
		setIsIndicator(true);
	}

	/** 评分 0 到 5 */
	public void setRank(float rank) {
		setRating(rank);
	}
}
