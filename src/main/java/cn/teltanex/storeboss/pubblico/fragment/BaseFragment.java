/*
 * Base fragment that switches between content, error, empty and retry states by toggling overlay
 * views looked up by id in its root view, and tracks GET requests so they can be cancelled on
 * destroy. onActivityCreated must run first: it sets the shared HttpUtils, caches the root view
 * and loads the user id from preferences, and the other methods read those fields. Subclasses call
 * the show helpers from their request callbacks and pass their own listeners where a retry should
 * resend.
 */
package cn.teltanex.storeboss.pubblico.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {

	/**
	 * Set from preferences by loadUserUid; stays null until onActivityCreated calls it.
	 */
	public String uid;

	protected HttpUtils httpUtils;

	/**
	 * Every handler returned by sendRequest is added here so onDestroy can cancel those still
	 * running.
	 */
	protected List<HttpHandler> httpHandlers = new ArrayList<HttpHandler>();
	protected List<HttpHandler> extraHttpHandlers = new ArrayList<HttpHandler>();

	/**
	 * Cached from getView() in onActivityCreated; the overlay helpers read it, so calling them
	 * before then throws a NullPointerException.
	 */
	private View rootView;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// These steps come after super so that getView() already returns the view built in
		// onCreateView.
		httpUtils = HttpHelper.getHttpUtils();
		rootView = getView();
		loadUserUid();
	}

	/**
	 * Re-reads the uid on every call, so a later call picks up a changed preference and updates
	 * the field too.
	 */
	public String loadUserUid() {
		uid = PrefsHelper.getString("pref_user_uid");
		return uid;
	}

	/**
	 * Hides the mask layer and makes the container and content visible; each view is optional and
	 * skipped if the layout lacks it.
	 */
	public void showContent() {
		View overlay = rootView.findViewById(R.id.overlay);
		if (overlay != null)
			overlay.setVisibility(View.GONE);
		View container = getView().findViewById(R.id.overlay_container);
		View content = rootView.findViewById(R.id.content);

		if (container != null)
			container.setVisibility(View.VISIBLE);
		if (content != null)
			content.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides only the container, leaving the overlay and content visibility as they were.
	 */
	public void hideOverlay() {
		View container = rootView.findViewById(R.id.overlay_container);
		if (container != null)
			container.setVisibility(View.GONE);
	}

	/**
	 * Shows the standard network error text through showErrorMessage, so the display and click
	 * handling come from there.
	 */
	public void showDefaultError() {
		String errorMsg = getResources().getString(R.string.default_network_error);
		showErrorMessage(errorMsg);
	}

	/**
	 * Shows the container with the empty icon but hides both the mask and the content; container
	 * clicks go to ReloadClickListener.
	 */
	public void showRetryView() {
		View container = rootView.findViewById(R.id.overlay_container);
		View overlay = rootView.findViewById(R.id.overlay); // 遮罩层
		View content = rootView.findViewById(R.id.content);
		ImageView emptyIcon = (ImageView) rootView.findViewById(R.id.empty_icon); // 空icon
		TextView errorTextView = (TextView) rootView.findViewById(R.id.error_text);

		if (container != null)
			container.setVisibility(View.VISIBLE);
		if (overlay != null)
			overlay.setVisibility(View.GONE);
		if (content != null)
			content.setVisibility(View.GONE);
		if (emptyIcon != null)
			emptyIcon.setVisibility(View.VISIBLE);

		container.setOnClickListener(new ReloadClickListener(this));
	}

	/**
	 * 显示重试的提示信息
	 * 
	 * @param errorMessage
	 *            提示文字
	 */
	public void showErrorMessage(String errorMessage) {
		// Shows the container and mask, switches the error icon to the wifi drawable and sets the
		// given text; container clicks go to ErrorClickListener, whose onClick takes no action.
		View container = rootView.findViewById(R.id.overlay_container);
		View overlay = rootView.findViewById(R.id.overlay);
		ImageView errorIcon = (ImageView) rootView.findViewById(R.id.error_icon);
		TextView errorTextView = (TextView) rootView.findViewById(R.id.error_text);

		if (container != null)
			container.setVisibility(View.VISIBLE);
		if (overlay != null)
			overlay.setVisibility(View.VISIBLE);
		if (errorIcon != null) {
			errorIcon.setImageResource(R.drawable.wifi);
			errorIcon.setVisibility(View.VISIBLE);
		}
		if (errorTextView != null)
			errorTextView.setText(errorMessage);

		container.setOnClickListener(new ErrorClickListener(this));
	}

	/**
	 * Same display as showErrorMessage but with the fixed default network error string, and the
	 * caller's listener handles container clicks, for example to resend a request.
	 */
	public void showErrorWithRetry(View.OnClickListener listener) {
		View container = rootView.findViewById(R.id.overlay_container);
		View overlay = rootView.findViewById(R.id.overlay);
		ImageView errorIcon = (ImageView) rootView.findViewById(R.id.error_icon);
		TextView errorTextView = (TextView) rootView.findViewById(R.id.error_text);

		if (container != null)
			container.setVisibility(View.VISIBLE);
		if (overlay != null)
			overlay.setVisibility(View.VISIBLE);
		if (errorIcon != null) {
			errorIcon.setImageResource(R.drawable.wifi);
			errorIcon.setVisibility(View.VISIBLE);
		}
		if (errorTextView != null)
			errorTextView.setText(R.string.default_network_error);
		container.setOnClickListener(listener);
	}

	/**
	 * 显示空数据提示，点击重试
	 * 
	 * @param listener
	 *            点击监听
	 */
	public void showEmptyWithRetry(View.OnClickListener listener) {
		// Unlike the error helpers it never sets the icon's image, so whichever drawable the error
		// icon last held stays shown; the listener is attached only when the container exists.
		View container = rootView.findViewById(R.id.overlay_container);
		View overlay = rootView.findViewById(R.id.overlay);
		View errorIcon = rootView.findViewById(R.id.error_icon);
		TextView errorTextView = (TextView) rootView.findViewById(R.id.error_text);// 空数据文字
		if (container != null) {
			container.setVisibility(View.VISIBLE);
			container.setOnClickListener(listener);
		}
		if (overlay != null)
			overlay.setVisibility(View.VISIBLE);
		if (errorIcon != null)
			errorIcon.setVisibility(View.VISIBLE);
		if (errorTextView != null)
			// 显示空文字
			errorTextView.setText(R.string.default_empty_error);
	}

	/**
	 * 发送GET请求，并记录请求以便销毁时取消
	 * 
	 * @param url
	 *            网络请求路径
	 * @param callBack
	 *            回调监听
	 * @param <T>
	 * @return
	 */
	public <T> HttpHandler<T> sendRequest(String url, RequestCallBack<T> callBack) {
		// Goes through the HttpUtils set in onActivityCreated, so calling this earlier fails on a
		// null httpUtils.
		HttpHandler<T> httpHandler = httpUtils.send(HttpRequest.HttpMethod.GET, url, callBack);
		// Recording the handler is what lets onDestroy cancel it; requests sent straight through
		// httpUtils are not tracked here.
		httpHandlers.add(httpHandler);
		return httpHandler;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Skips null handlers and ones already cancelled, and cancels the rest.
		for (HttpHandler httpHandler : httpHandlers) {
			if (httpHandler != null && !httpHandler.isCancelled())
				httpHandler.cancel();
		}

		super.onStop();
		super.onDestroy();
	}
}
