/*
 * Finishes the activity once five minutes pass without a call to onActivity. The finish task is
 * posted on the main looper. Every call to onActivity or onResume removes the task before posting
 * it again, so at most one countdown is ever pending. onPause and shutdown cancel it without
 * finishing the activity.
 */
package cn.teltanex.storeboss.scan.capture;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码界面一段时间（5分钟）没有扫到东西就关闭，免得相机一直开着
 */
public class InactivityTimer {

	/**
	 * 5 × 60 × 1000 = 300000 ms.
	 */
	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finishTask;

	public InactivityTimer(Activity activity) {
		finishTask = new FinishTask(activity);
		onActivity();
	}

	/** 有扫描结果，重新计时 */
	public synchronized void onActivity() {
		handler.removeCallbacks(finishTask);
		handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
	}

	public synchronized void onPause() {
		handler.removeCallbacks(finishTask);
	}

	public synchronized void onResume() {
		onActivity();
	}

	public void shutdown() {
		onPause();
	}

	private static final class FinishTask implements Runnable {
		private final Activity activity;

		FinishTask(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.finish();
		}
	}
}
