/*
 * Opens the options dialog for a post when the adapter reports a tap with the author uid, feed id
 * and category id. The dialog is sized to the screen. The current user's own posts get the delete
 * entry; other posts get report and blacklist. Each entry gets a listener that holds this object
 * as owner, and through it reaches the fragment's uid, request sender and post list.
 */
package cn.teltanex.storeboss.message.fragment;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.adapter.TripleStringCallback;

class CommunityPostOptionsListener implements TripleStringCallback {
    final CommunityListFragment fragment;

    CommunityPostOptionsListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String authorUid, final String feedId, final String categoryId) {
        final Dialog dialog = new Dialog(fragment.activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_post_options);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        // The dialog takes 84% of the screen width, e.g. (int)(1080 * 0.84) = 907 px on a 1080 px
        // wide display, and wraps its content in height.
        lp.width = (int) (d.widthPixels * 0.84);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        TextView deleteTv = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView reportTv = (TextView) dialog.findViewById(R.id.tv_report);
        TextView blackListTv = (TextView) dialog.findViewById(R.id.tv_blacklist);
        TextView cancelTv = (TextView) dialog.findViewById(R.id.tv_cancel);
        View view_delete = dialog.findViewById(R.id.view_delete);
        View view_blackList = dialog.findViewById(R.id.view_blacklist);
        View view_report = dialog.findViewById(R.id.view_report);
        // Each entry is made visible together with its divider view. The listeners below are set
        // on all four entries, whichever branch ran.
        if (authorUid.equals(fragment.loadUserUid())) {
            deleteTv.setVisibility(View.VISIBLE);
            view_delete.setVisibility(View.VISIBLE);
        } else {
            reportTv.setVisibility(View.VISIBLE);
            view_report.setVisibility(View.VISIBLE);
            blackListTv.setVisibility(View.VISIBLE);
            view_blackList.setVisibility(View.VISIBLE);
        }

        cancelTv.setOnClickListener(new DismissDialogListener(this,dialog));

        deleteTv.setOnClickListener(new DeleteClickListener(this,feedId, dialog));

        // categoryId from the adapter is passed on as the report type sent with the report
        // request.
        reportTv.setOnClickListener(new ReportClickListener(this,feedId, authorUid, categoryId, dialog));

        blackListTv.setOnClickListener(new BlockClickListener(this,authorUid, dialog));
    }
}
