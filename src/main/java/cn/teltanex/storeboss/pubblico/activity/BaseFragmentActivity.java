/*
 * Fragment-capable counterpart of BaseActivity with a smaller set of helpers. onCreate fetches the
 * shared HTTP client, initializes toasts and caches the user id from preferences. The header
 * helpers switch between a plain title and a two-option radio title. The content, error and empty
 * helpers show or hide fixed-id views, skipping any the layout lacks. GET requests are tracked in
 * requestHandlers and cancelled in onDestroy.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.common.YDApplication;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseFragmentActivity extends FragmentActivity {
    public Activity activity;
    protected HttpUtils httpUtils;
    protected List<HttpHandler> pendingHandlers = new ArrayList<>();
    protected List<HttpHandler> requestHandlers = new ArrayList<>();
    /**
     * Cached from preferences in onCreate and refreshed only by getUserId2.
     */
    protected String userId;

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.httpUtils = HttpHelper.getHttpUtils();
        this.activity = this;
        ToastUtils.init(this);
        getUserId2();
    }

    /**
     * Reads the stored uid into the userId field and returns it; onCreate calls it only for that
     * side effect.
     */
    public String getUserId2() {
        this.userId = PrefsHelper.getString("pref_user_uid");
        return this.userId;
    }

    /**
     * Hides the error layout and shows the header and data views, ignoring any that are missing.
     */
    protected void showContentView() {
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
     * Sets the header tap handler to NoopClickListener; showErrorView(listener) calls this first
     * and then replaces that handler.
     */
    public void showErrorView() {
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
            top.setOnClickListener(new NoopClickListener(this));
        }
    }

    /**
     * Reuses the default error display, then overrides the header listener; the header is looked
     * up again because the first call does not return it.
     */
    public void showErrorView(View.OnClickListener listener) {
        showErrorView();
        View top = findViewById(R.id.header_top_bar);
        if (top != null) {
            top.setOnClickListener(listener);
        }
    }

    /**
     * Leaves the icon image unchanged and only makes it visible; a null listener clears any header
     * tap handler.
     */
    public void showEmptyView(View.OnClickListener listener) {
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
     * Requires header_button_left in the layout, otherwise this throws NullPointerException.
     */
    protected void showBackButton() {
        View buttonView = findViewById(R.id.header_button_left);
        buttonView.setVisibility(View.VISIBLE);
        buttonView.setOnClickListener(new FragmentFinishListener(this));
    }

    protected void showBackButtonWithListener(View.OnClickListener listener) {
        View buttonView = findViewById(R.id.header_button_left);
        buttonView.setVisibility(View.VISIBLE);
        if (listener != null) {
            buttonView.setOnClickListener(listener);
        } else {
            // With no listener, FragmentCloseListener is used instead of the
            // FragmentFinishListener from showBackButton.
            buttonView.setOnClickListener(new FragmentCloseListener(this));
        }
    }

    /**
     * Only an empty string keeps the existing title text; the radio titles are always hidden.
     */
    protected void showTitle(String text) {
        TextView titleText = (TextView) findViewById(R.id.header_text_title);
        RadioGroup radioTitles = (RadioGroup) findViewById(R.id.layout_radio_titles);
        titleText.setVisibility(View.VISIBLE);
        radioTitles.setVisibility(View.GONE);
        if (!"".equals(text)) {
            titleText.setText(text);
        }
    }

    /**
     * Hides the plain title and shows the radio group; labels change only when both titles are
     * non-null, otherwise the layout's existing labels stay.
     */
    protected void showRadioTitles(String title1, String title2) {
        TextView titleText = (TextView) findViewById(R.id.header_text_title);
        RadioGroup radioTitles = (RadioGroup) findViewById(R.id.layout_radio_titles);
        titleText.setVisibility(View.GONE);
        radioTitles.setVisibility(View.VISIBLE);
        if (title1 != null && title2 != null) {
            ((RadioButton) findViewById(R.id.fragmenttype_title_1)).setText(title1);
            ((RadioButton) findViewById(R.id.fragmenttype_title_2)).setText(title2);
        }
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    protected void onResume() {
        super.onResume();
        YDApplication.getInstance();
        // Marks this activity as the application's current one on every resume.
        YDApplication.currentActivity = this;
    }

    /**
     * Tracked so onDestroy can cancel the request if it has not finished.
     */
    protected <T> HttpHandler<T> sendGet(String url, RequestCallBack<T> callback) {
        HttpHandler<T> handler = this.httpUtils.send(HttpRequest.HttpMethod.GET, url, callback);
        this.requestHandlers.add(handler);
        return handler;
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // Cancels every tracked request not already cancelled; null entries are skipped.
        List<HttpHandler> list = this.requestHandlers;
        Iterator<HttpHandler> it = list.iterator();
        while (it.hasNext()) {
            HttpHandler handler = it.next();
            if (handler != null && !handler.isCancelled()) {
                handler.cancel();
            }
        }
        super.onStop();
        super.onDestroy();
    }
}
