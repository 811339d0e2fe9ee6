/*
 * Adds zoom and pan to an ImageView with three matrices. baseMatrix fits the drawable centered in
 * the view, suppMatrix holds the user's zoom and pan, and drawMatrix is base followed by supp, set
 * on the view. Every touch event goes to both the scale detector and the gesture detector. Layout
 * size changes re-run update, which also clears the zoom. The constructor replaces the view's
 * touch listener.
 */
package cn.teltanex.storeboss.pubblico.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给 ImageView 加上缩放浏览: 图片先居中缩放到适合视图, 双指缩放(1 到 3 倍), 拖动, 双击放大/还原,
 * 单击回调 OnViewTapListener。
 */
public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener
		implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener, View.OnLayoutChangeListener {

	static final float MAX_SCALE = 3.0f;

	private final ImageView imageView;
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private OnViewTapListener viewTapListener;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.addOnLayoutChangeListener(this);
		gestureDetector = new GestureDetector(imageView.getContext(), this);
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
		// Before layout the view is usually 0 by 0, so base stays identity until onLayoutChange
		// calls update again.
		update();
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		this.viewTapListener = listener;
	}

	/** 图片换了之后调用: 重新居中并还原缩放 */
	public void update() {
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		Drawable d = imageView.getDrawable();
		baseMatrix.reset();
		suppMatrix.reset();
		int viewWidth = imageView.getWidth();
		int viewHeight = imageView.getHeight();
		// With no drawable, an unmeasured view or no intrinsic size, base stays identity.
		if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, viewWidth, viewHeight);
			// For example, a 400x200 image in an 800x800 view is scaled by 2 to 800x400 and moved
			// down 200 to center it.
			baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		}
		apply();
	}

	/**
	 * Returns only the user zoom from suppMatrix's X scale; 1 means fitted.
	 */
	public float getScale() {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private void apply() {
		drawMatrix.set(baseMatrix);
		// postConcat applies supp after base, in view coordinates, so event focus points can be
		// used directly.
		drawMatrix.postConcat(suppMatrix);
		imageView.setImageMatrix(drawMatrix);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Always consumes, so the view receives the whole gesture stream.
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// GestureDetector only goes on to report scrolls and taps when down returns true.
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (viewTapListener != null) {
			viewTapListener.onViewTap(imageView, e.getX(), e.getY());
		}
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Toggles the zoom: any zoom above 1 resets it, otherwise the image zooms to 2x around the
		// tap point.
		if (getScale() > 1.0f) {
			suppMatrix.reset();
		} else {
			suppMatrix.setScale(2.0f, 2.0f, e.getX(), e.getY());
		}
		apply();
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (getScale() > 1.0f) {
			// Scroll distances are the previous position minus the current one, so they are
			// negated to follow the finger. Panning happens only when zoomed.
			suppMatrix.postTranslate(-distanceX, -distanceY);
			apply();
		}
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scale = getScale();
		float factor = detector.getScaleFactor();
		// Keeps the zoom between 1 and 3. For example, at 2.5 a factor of 1.4 would give 3.5, so
		// it becomes 1.2; at 1.2 a factor of 0.5 would give 0.6, so it becomes 1/1.2.
		if (scale * factor > MAX_SCALE) {
			factor = MAX_SCALE / scale;
		} else if (scale * factor < 1.0f) {
			factor = 1.0f / scale;
		}
		suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		apply();
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Only a change in width or height triggers update; a pure move does not.
		if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
			update();
		}
	}
}
