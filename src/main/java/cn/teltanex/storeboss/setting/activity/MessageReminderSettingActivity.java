/*
 * Shows the message reminder settings as three checkboxes: all, sound and vibrate. Their starting
 * state comes from the "message_sound" and "message_vibrate" values in PrefsHelper. Changes are
 * handled by listener classes that receive this activity, and the activity keeps a Vibrator, a
 * vibration pattern and playDefaultRingtone for those listeners to use.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.CheckBox;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

import java.io.IOException;

public class MessageReminderSettingActivity extends BaseActivity {
	CheckBox allCheckBox,soundCheckBox,vibrateCheckBox;
	Vibrator vibrator;
	
	/**
	 * A Vibrator pattern in milliseconds that starts with a pause: wait 100, vibrate 200, wait
	 * 100, vibrate 200.
	 */
	long[] vibratePattern = {100,200,100,200};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reminder_settings);
		this.showTitle("消息提醒");
		this.showBackButton();
		LogUtils.w("sound"+PrefsHelper.getString("message_sound"));
		LogUtils.w("sound"+PrefsHelper.getString("message_vibrate"));
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		initViews();
	}

	private void initViews() {
		allCheckBox = (CheckBox)findViewById(R.id.act_message_reminder_all_cb);
		soundCheckBox = (CheckBox)findViewById(R.id.act_message_reminder_sound_cb);
		vibrateCheckBox = (CheckBox)findViewById(R.id.act_message_reminder_vibrate_cb);
		// A stored "0" means the option is switched off
		if("0".equals(PrefsHelper.getString("message_sound"))){
			soundCheckBox.setChecked(false);
		}
		if("0".equals(PrefsHelper.getString("message_vibrate"))){
			vibrateCheckBox.setChecked(false);
		}
		// The all box is unchecked only when both are "0": sound "0" with vibrate "1" leaves it as
		// the layout set it.
		if("0".equals(PrefsHelper.getString("message_sound"))&&
				"0".equals(PrefsHelper.getString("message_vibrate"))){
			allCheckBox.setChecked(false);
		}
		// The all box gets both a click listener and a checked-change listener, so one tap can
		// reach both.
		allCheckBox.setOnClickListener(new ReminderCheckAllListener(MessageReminderSettingActivity.this));
		allCheckBox.setOnCheckedChangeListener(new ReminderSwitchListener(MessageReminderSettingActivity.this));
		soundCheckBox.setOnCheckedChangeListener(new MessageSoundCheckListener(MessageReminderSettingActivity.this));
		vibrateCheckBox.setOnCheckedChangeListener(new MessageVibrateCheckListener(MessageReminderSettingActivity.this));
		
	}

	/**
	 * Resolves the default notification sound and loads it into a new MediaPlayer. It prepares and
	 * plays only when the notification stream volume is not 0, so at zero volume the player is
	 * returned with its data source set but not prepared. The caller gets the player in either
	 * case, and setDataSource or prepare failures are thrown as IOException.
	 */
	final  MediaPlayer playDefaultRingtone() throws IOException {           
		Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);        
		MediaPlayer player = new MediaPlayer();          
		player.setDataSource(this, alert);        
		final AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);      
		if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) { player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);           
		player.setLooping(false);
		player.prepare();          
		player.start(); 
		}
		return player;   
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}
}
