/*
 * Dispatches clicks on chat action buttons by the Integer tag set on the clicked view. Tags 1102
 * and 1103 open AddTagActivity for the chat user's cid with type "2" or "1" and expect a result
 * under request code 3001. Tag 1002 calls IntentNavigator.ignore with the cid, and tag 1105 asks
 * ChatActivityEmployee to send a type-8 message. Tags 1001, 1003 and 1004 show the same
 * phone-not-available notice, each with its own dismiss listener. Any other tag does nothing.
 */
package cn.teltanex.storeboss.message.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.activity.AddTagActivity;
import cn.teltanex.storeboss.message.activity.ChatActivityEmployee;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class MessageActionClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    MessageActionClickListener(MessageAdapter a) {
        adapter = a;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must be an Integer. A missing tag makes the unboxing throw
        // NullPointerException, and a tag of another type throws ClassCastException.
        switch ((Integer) v.getTag()) {
            case 1103:
                // Unlike the phone branches, this branch reads iUser without a null check, so a
                // user must already be set.
                Intent intent = new Intent(adapter.context, AddTagActivity.class);
                intent.putExtra("cid", adapter.iUser.getCid());
                intent.putExtra("type", "1");
                ((Activity) adapter.context).startActivityForResult(intent, 3001);
                break;
            case 1102:
                Intent intent1 = new Intent(adapter.context, AddTagActivity.class);
                intent1.putExtra("cid", adapter.iUser.getCid());
                intent1.putExtra("type", "2");
                ((Activity) adapter.context).startActivityForResult(intent1, 3001);
                break;
            case 1001:
                if (adapter.iUser != null) {
                    // The tracking event is recorded before the dialog is built, and only when a
                    // user is set.
                    TrackingHelper.initTrackingWithParams(adapter.context, "忙-电话咨询点击量", adapter.iUser.getCid());
                    MessageDialog dialog2 = new MessageDialog(adapter.context, 2130903252);
                    TextView text2 = (TextView) dialog2.findViewById(R.id.dialog_common_message_text);
                    text2.setText("电话功能尚未开放，" + "\n" + "敬请期待~");
                    dialog2.setConfirmListener(new DismissCallDialogListener(this));
                    dialog2.setConfirmText("我知道了");
                    dialog2.show();
                }
                break;
            case 1002: // 关注药师
                if (adapter.iUser != null) {
                    if (adapter.iUser != null) {
                        IntentNavigator.ignore(adapter.context, adapter.iUser.getCid(), "0");
                    }
                }
                break;
            case 1105:
                // When the context is any other activity, nothing is sent.
                if (adapter.context instanceof ChatActivityEmployee) {
                    ((ChatActivityEmployee) adapter.context).sendMessageOfType(8, "");
                }
                break;

            case 1003:
                if (adapter.iUser != null) {
                    // Unlike tags 1001 and 1004, this branch records no tracking event before
                    // showing the notice.
                    MessageDialog dialog3 = new MessageDialog(adapter.context, 2130903252);
                    TextView text3 = (TextView) dialog3.findViewById(R.id.dialog_common_message_text);
                    text3.setText("电话功能尚未开放，" + "\n" + "敬请期待~");
                    dialog3.setConfirmListener(new DismissVoiceDialogListener(this));
                    dialog3.setConfirmText("我知道了");
                    dialog3.show();
                }
                break;

            case 1004:
                if (adapter.iUser != null) {
                    TrackingHelper.initTrackingWithParams(adapter.context, "打字太麻烦-电话咨询点击量", adapter.iUser.getCid());
                    MessageDialog dialog4 = new MessageDialog(adapter.context, 2130903252);
                    TextView text4 = (TextView) dialog4.findViewById(R.id.dialog_common_message_text);
                    text4.setText("电话功能尚未开放，" + "\n" + "敬请期待~");
                    dialog4.setConfirmListener(new DismissSmsDialogListener(this));
                    dialog4.setConfirmText("我知道了");
                    dialog4.show();
                }
                break;
        }
    }
}
