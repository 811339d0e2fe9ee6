/*
 * Base for the app's plain activities. On creation it fetches the shared HTTP client, initializes
 * toasts, and caches the user and store ids from preferences into public fields. Subclasses then
 * call the header helpers to show a title, a back button and right-side buttons, and to switch
 * between the data view and an error or empty layout. These helpers look views up by fixed ids and
 * skip any the layout lacks. Requests sent through the send helpers are recorded so onDestroy can
 * cancel them, except persistent posts, which go to a separate list that is not cancelled.
 * Lifecycle and touch events are also forwarded to Bugtags.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.YDApplication;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.bugtags.library.Bugtags;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseActivity extends Activity {
    public Activity activity;
    public Context context;
    /**
     * Shared by both clear-state getters, so it holds whichever of the two values was read last.
     */
    protected String clearState;
    protected HttpUtils httpUtils;
    /**
     * Handlers from sendGet, sendPost and sendPostWithParams; onDestroy cancels every entry still
     * running.
     */
    protected List<HttpHandler> requestHandlers = new ArrayList<>();
    /**
     * Handlers from sendPersistentPost; onDestroy does not touch this list, so these requests keep
     * running after the activity is destroyed.
     */
    protected List<HttpHandler> pendingHandlers = new ArrayList<>();
    /**
     * Cached copies of preference values, filled in onCreate and refreshed only when the matching
     * getter is called again.
     */
    public String storeId;
    public String userId;
    boolean initialized = true;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client must be set before any send helper is used, so subclasses can send requests
        // only after calling super.onCreate.
        this.httpUtils = HttpHelper.getHttpUtils();
        this.activity = this;
        this.context = this;
        ToastUtils.init(this);
        // Reading both ids here lets hasUserId and subclasses use the fields without reading
        // preferences again.
        getUserId2();
        getStoreId2();
    }

    public String getUserId2() {
        this.userId = PrefsHelper.getString("pref_user_uid");
        return this.userId;
    }

    /**
     * Overwrites the userId field with the temporary id, so after this call hasUserId and userId
     * reflect the temporary value rather than the logged-in one.
     */
    public String getTempUserId() {
        this.userId = PrefsHelper.getString("pref_temp_user_uid");
        return this.userId;
    }

    public String getStoreId2() {
        this.storeId = PrefsHelper.getString("pref_user_storeid");
        return this.storeId;
    }

    /**
     * Only writes the preference; the userId field keeps its old value until getTempUserId is
     * called.
     */
    public void setTempUserId(String uid) {
        PrefsHelper.putString("pref_temp_user_uid", uid);
    }

    public String getBClearState() {
        this.clearState = PrefsHelper.getString("pref_b_isclear");
        return this.clearState;
    }

    public void setBClearState(String state) {
        PrefsHelper.putString("pref_b_isclear", state);
    }

    public String getYbClearState() {
        this.clearState = PrefsHelper.getString("pref_yb_isclear");
        return this.clearState;
    }

    public void setYbClearState(String state) {
        PrefsHelper.putString("pref_yb_isclear", state);
    }

    /**
     * Checks the cached field, not preferences, so the answer depends on which id getter ran last.
     */
    public boolean hasUserId() {
        return !StringUtils.isEmptyString(this.userId);
    }

    /**
     * Hides the error layout and shows the header and data views; any of the three that is absent
     * from the layout is skipped.
     */
    public void showContentView() {
        View errorView = findViewById(R.id.load_error_layout);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        View top = findViewById(R.id.header_top_bar);
        View body = findViewById(R.id.ll_data_view);
        if (top != null) {
            top.setVisibility(View.VISIBLE);
        }
        if (body != null) {
            body.setVisibility(View.VISIBLE);
        }
    }

    public void hideTopBar() {
        View top = findViewById(R.id.header_top_bar);
        if (top != null) {
            top.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the header, error layout, error icon and loading-error message, and makes a tap on the
     * header bar run BaseActivityClickListener; views missing from the layout are skipped.
     */
    public void showDefaultErrorView() {
        View top = findViewById(R.id.header_top_bar);
        View errorView = findViewById(R.id.load_error_layout);
        ImageView errorImg = (ImageView) findViewById(R.id.error_empty_imgview);
        TextView errorText = (TextView) findViewById(R.id.error_empty_textview);
        if (top != null) {
            top.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
        if (errorImg != null) {
            errorImg.setImageResource(R.drawable.default_error_icon);
            errorImg.setVisibility(View.VISIBLE);
        }
        if (errorText != null) {
            errorText.setText(R.string.msg_loading_error);
        }
        if (top != null) {
            top.setOnClickListener(new BaseActivityClickListener(this));
        }
    }

    /**
     * Same display as showDefaultErrorView, but the caller's listener handles taps on the header
     * bar instead.
     */
    public void showErrorView(View.OnClickListener listener) {
        View top = findViewById(R.id.header_top_bar);
        View errorView = findViewById(R.id.load_error_layout);
        ImageView errorImg = (ImageView) findViewById(R.id.error_empty_imgview);
        TextView errorText = (TextView) findViewById(R.id.error_empty_textview);
        if (top != null) {
            top.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
        if (errorImg != null) {
            errorImg.setImageResource(R.drawable.default_error_icon);
            errorImg.setVisibility(View.VISIBLE);
        }
        if (errorText != null) {
            errorText.setText(R.string.msg_loading_error);
        }
        if (top != null) {
            top.setOnClickListener(listener);
        }
    }

    /**
     * Like showErrorView but with caller-supplied text; the icon is still the default error icon.
     */
    public void showErrorViewWithText(String msg, View.OnClickListener listener) {
        View top = findViewById(R.id.header_top_bar);
        View errorView = findViewById(R.id.load_error_layout);
        ImageView errorImg = (ImageView) findViewById(R.id.error_empty_imgview);
        TextView errorText = (TextView) findViewById(R.id.error_empty_textview);
        if (top != null) {
            top.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
        if (errorImg != null) {
            errorImg.setImageResource(R.drawable.default_error_icon);
            errorImg.setVisibility(View.VISIBLE);
        }
        if (errorText != null) {
            errorText.setText(msg);
        }
        if (top != null) {
            top.setOnClickListener(listener);
        }
    }

    /**
     * Shows the empty-data message without changing the icon image or the header's click listener,
     * so a listener set by an earlier error view stays active.
     */
    public void showEmptyView() {
        View top = findViewById(R.id.header_top_bar);
        View errorView = findViewById(R.id.load_error_layout);
        View errorImg = findViewById(R.id.error_empty_imgview);
        TextView errorText = (TextView) findViewById(R.id.error_empty_textview);
        if (top != null) {
            top.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
        if (errorImg != null) {
            errorImg.setVisibility(View.VISIBLE);
        }
        if (errorText != null) {
            errorText.setText(R.string.msg_loading_empty);
        }
    }

    public void showEmptyViewWithListener(View.OnClickListener listener) {
        View top = findViewById(R.id.header_top_bar);
        View errorView = findViewById(R.id.load_error_layout);
        View errorImg = findViewById(R.id.error_empty_imgview);
        TextView errorText = (TextView) findViewById(R.id.error_empty_textview);
        if (top != null) {
            top.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
        if (errorImg != null) {
            errorImg.setVisibility(View.VISIBLE);
        }
        if (errorText != null) {
            errorText.setText(R.string.msg_loading_empty);
        }
        if (top != null) {
            top.setOnClickListener(listener);
        }
    }

    /**
     * Requires header_button_left in the layout; without it findViewById returns null and this
     * throws NullPointerException.
     */
    protected void showBackButton() {
        View buttonView = findViewById(R.id.header_button_left);
        buttonView.setVisibility(View.VISIBLE);
        buttonView.setOnClickListener(new FinishOnClickListener(this));
    }

    /**
     * A null listener falls back to CloseOnClickListener rather than the FinishOnClickListener
     * used by showBackButton.
     */
    protected void showBackButtonWithListener(View.OnClickListener listener) {
        View buttonView = findViewById(R.id.header_button_left);
        buttonView.setVisibility(View.VISIBLE);
        if (listener != null) {
            buttonView.setOnClickListener(listener);
        } else {
            buttonView.setOnClickListener(new CloseOnClickListener(this));
        }
    }

    /**
     * Always shows the plain title and hides the radio titles; only an empty string leaves the
     * current title text unchanged, while other values, null included, are passed to setText.
     */
    public void showTitle(String text) {
        TextView titleText = (TextView) findViewById(R.id.header_text_title);
        RadioGroup radioTitles = (RadioGroup) findViewById(R.id.layout_radio_titles);
        titleText.setVisibility(View.VISIBLE);
        radioTitles.setVisibility(View.GONE);
        if (!"".equals(text)) {
            titleText.setText(text);
        }
    }

    /**
     * Null text keeps the current label, and null or empty text removes the click listener; for
     * example "" blanks the label and makes it unclickable.
     */
    public void setRightButtonText(String text) {
        TextView rightText = (TextView) findViewById(R.id.header_btn_right_text);
        rightText.setVisibility(View.VISIBLE);
        if (text != null) {
            rightText.setText(text);
        }
        if (TextUtils.isEmpty(text)) {
            rightText.setOnClickListener(null);
        }
    }

    /**
     * Unlike setRightButtonText, the listener is always replaced, even with null.
     */
    public void setRightButton(String text, View.OnClickListener listener) {
        TextView rightText = (TextView) findViewById(R.id.header_btn_right_text);
        rightText.setVisibility(View.VISIBLE);
        if (text != null) {
            rightText.setText(text);
        }
        rightText.setOnClickListener(listener);
    }

    protected void setRightButtonListener(View.OnClickListener listener) {
        ((TextView) findViewById(R.id.header_btn_right_text)).setOnClickListener(listener);
    }

    protected void setImageButton(int resourceId, View.OnClickListener listener) {
        ImageView imgView = (ImageView) findViewById(R.id.header_image_button);
        imgView.setImageResource(resourceId);
        imgView.setVisibility(View.VISIBLE);
        imgView.setOnClickListener(listener);
    }

    /**
     * Sets the title, then lets ScrollStopTouchListener react to touches on the view using the
     * given height, button text and title.
     */
    protected void bindTouchListener(View view, String title, String btnText, float height) {
        showTitle(title);
        view.setOnTouchListener(new ScrollStopTouchListener(this, height, btnText, title));
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        YDApplication.getInstance();
        // Records this activity as the application's current one each time it comes to the
        // foreground.
        YDApplication.currentActivity = this;
        Bugtags.onResume(this);
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
    }

    @Override // android.app.Activity
    public boolean dispatchTouchEvent(MotionEvent dispatchEvent) {
        // Bugtags sees every touch first; the return value is still the normal dispatch result.
        Bugtags.onDispatchTouchEvent(this, dispatchEvent);
        return super.dispatchTouchEvent(dispatchEvent);
    }

    /**
     * Each sender records its handler so the activity can cancel it later, and also returns it so
     * callers can cancel earlier.
     */
    public <T> HttpHandler<T> sendGet(String url, RequestCallBack<T> callback) {
        HttpHandler<T> handler = this.httpUtils.send(HttpRequest.HttpMethod.GET, url, callback);
        this.requestHandlers.add(handler);
        return handler;
    }

    public <T> HttpHandler<T> sendPostWithParams(String url, RequestParams params, RequestCallBack<T> callback) {
        HttpHandler<T> handler = this.httpUtils.send(HttpRequest.HttpMethod.POST, url, params, callback);
        this.requestHandlers.add(handler);
        return handler;
    }

    protected <T> HttpHandler<T> sendPost(String url, RequestCallBack<T> callback) {
        HttpHandler<T> handler = this.httpUtils.send(HttpRequest.HttpMethod.POST, url, callback);
        this.requestHandlers.add(handler);
        return handler;
    }

    /**
     * Goes into pendingHandlers instead of requestHandlers, so onDestroy leaves this request
     * running.
     */
    protected <T> HttpHandler<T> sendPersistentPost(String url, RequestCallBack<T> callback) {
        HttpHandler<T> handler = this.httpUtils.send(HttpRequest.HttpMethod.POST, url, callback);
        this.pendingHandlers.add(handler);
        return handler;
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // Cancels every tracked request that is not already cancelled before calling super; null
        // entries are skipped.
        List<HttpHandler> list = this.requestHandlers;
        Iterator<HttpHandler> it = list.iterator();
        while (it.hasNext()) {
            HttpHandler handler = it.next();
            if (handler != null && !handler.isCancelled()) {
                handler.cancel();
            }
        }
        super.onDestroy();
    }

    public void openWebPage(String title, String channel, String type, String cid, String dataType, String iconUrl, int reloadTimes, long intervel) {
        // The interval is turned into a string by concatenation, so 3000 becomes "3000", and is
        // signed into the URL with the other fields; loading then starts at step 1.
        String url = ApiUrls.buildSignedUrl(ApiUrls.messageDetailUrl, title, channel, type, cid, dataType, iconUrl, intervel + "");
        requestWebPage(url, 1, reloadTimes);
    }

    public void requestWebPage(String url, int step, int reloadTimes) {
        // Uses a persistent post, so the retry chain driven by RetryRequestCallback is not
        // cancelled when the activity is destroyed.
        sendPersistentPost(url, new RetryRequestCallback(this, step, reloadTimes, url));
    }
}
