/*
 * Receives a post action callback from the filtered post list with the author's uid, feed id and
 * content, and shows a custom action dialog for it. The dialog is sized to the screen and shows
 * either a delete or a report entry, depending on whether the author is the current user. The
 * cancel, delete and report entries are wired to listeners that hold this object, the feed data
 * and the dialog.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teltanex.storeboss.message.adapter.PostActionCallback;

class PostFilterActionListener implements PostActionCallback {
    final PostFilterActivity activity;

    PostFilterActionListener(PostFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String uid, String feedId, String content) {
        Dialog dialog = new Dialog(this.activity.context, 2131361928);
        dialog.setContentView(2130903339);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width is 84% of the screen's pixel width, truncated: 1080 px gives 907 px.
        layoutParams.width = ((int) (0.84D * displayMetrics.widthPixels));
        layoutParams.height = -2;
        layoutParams.gravity = 17;
        dialog.getWindow().setAttributes(layoutParams);
        TextView deleteText = (TextView) dialog.findViewById(2131559663);
        TextView reportText = (TextView) dialog.findViewById(2131559667);
        TextView cancelText = (TextView) dialog.findViewById(2131559669);
        View deleteDivider = dialog.findViewById(2131559664);
        View reportDivider = dialog.findViewById(2131559668);
        // 自己的帖子显示删除，否则显示举报
        if (uid.equals(this.activity.getUserId2())) {
            deleteText.setVisibility(View.VISIBLE);
            deleteDivider.setVisibility(View.VISIBLE);
        } else {
            reportText.setVisibility(View.VISIBLE);
            reportDivider.setVisibility(View.VISIBLE);
        }
        // All three listeners are attached, although only one of delete and report is made visible
        // above.
        cancelText.setOnClickListener(new CancelDialogClickListener(this, dialog));
        deleteText.setOnClickListener(new DeleteFilteredPostClickListener(this, feedId, dialog));
        reportText.setOnClickListener(new ReportFilteredPostClickListener(this, feedId, uid,
                content, dialog));
    }
}
