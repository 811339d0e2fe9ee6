/*
 * Keeps one app-wide loading dialog with an optional message, opened through static helpers and
 * closed with dismissInstance. showMessage reuses the current instance when it was made for the
 * same Context, showing it again and swapping the text. A different Context replaces the singleton
 * with a new dialog, which shows itself on construction. Back-key behaviour is handed to
 * LoadingKeyListener, which receives the cancelable flag as finishOnBack.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.R;

/**
 * 带提示文字的加载对话框
 */
public class LoadingDialog {
    /**
     * Most recent dialog created by showMessage; replaced whenever a call arrives with another
     * Context.
     */
    private static LoadingDialog instance;
    private AlertDialog dialog;
    private static String defaultMessage = "处理中...";
    Context context;

    public LoadingDialog(Context context, String message, boolean finishOnBack) {
        this.context = context;
        init(message, finishOnBack);
    }

    public static void show(Context context, String message) {
        showMessage(context, message, true);
    }

    public static void showDefault(Context context) {
        showMessage(context, defaultMessage, true);
    }

    public static void showCancelable(Context context, boolean cancelable) {
        showMessage(context, defaultMessage, cancelable);
    }

    public static void showMessage(Context context, String message, boolean cancelable) {
        // Contexts are compared by identity, so an equal but distinct Context still creates a new
        // dialog.
        if (instance != null && instance.context == context) {
            instance.reshow();
            instance.setMessage(message);
        } else {
            instance = new LoadingDialog(context, message, cancelable);
        }
    }

    public static void dismissInstance() {
        if (instance != null && instance.isShowing()) {
            instance.dismissDialog();
        }
    }

    private void init(String message, boolean finishOnBack) {
        // setContentView runs after show so the custom layout replaces the content the AlertDialog
        // installs when first shown; setCancelable(false) leaves back-key handling to the key
        // listener.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.loading_dialog_layout);
        setMessage(message);
        dialog.setOnKeyListener(new LoadingKeyListener(this, finishOnBack));
    }

    private void setMessage(String message) {
        // A null message hides the text view instead of showing empty text.
        if (message != null) {
            TextView textView = (TextView) dialog.getWindow().findViewById(R.id.loading_dialog_message_tv);
            textView.setText(message);
            textView.setVisibility(View.VISIBLE);
        } else {
            dialog.getWindow().findViewById(R.id.loading_dialog_message_tv).setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void reshow() {
        dialog.show();
    }

    public void dismissDialog() {
        // Any exception from dismiss is printed and swallowed, so callers never see it.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
