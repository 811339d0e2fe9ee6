/*
 * x and y come from the tap event, in the image view's coordinates.
 */
package cn.teltanex.storeboss.pubblico.view.photoview;

import android.view.View;

/**
 * 点击图片(含空白处)时回调, x, y 为点击位置
 */
public interface OnViewTapListener {

	void onViewTap(View view, float x, float y);
}
