/*
 * Records a tracking event each time the message-reminder switch is toggled, using one label for
 * switching on and another for switching off. It only reports the toggle and stores no setting
 * itself.
 */
package cn.teltanex.storeboss.setting.activity;

import android.widget.CompoundButton;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

/**
 * 消息提醒开关切换事件
 */
class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Owning screen; its activity field is the context passed to TrackingHelper.
     */
    final MessageReminderSettingActivity activity;

    ReminderSwitchListener(MessageReminderSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            TrackingHelper.initTrackingWithParams(activity.activity, "打开新消息通知点击量", "");
        } else {
            TrackingHelper.initTrackingWithParams(activity.activity, "关闭新消息通知点击量", "");
        }
    }
}
