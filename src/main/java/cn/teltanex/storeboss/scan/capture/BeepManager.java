/*
 * Plays a short beep from a raw resource and vibrates for 200 ms on each call to
 * playBeepSoundAndVibrate. The sound player is prepared once, in the constructor, and only when
 * the ringer is in normal mode, so silent and vibrate modes get vibration alone. close releases
 * the player; later calls still vibrate.
 */
package cn.teltanex.storeboss.scan.capture;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import cn.teltanex.storeboss.R;

/**
 * 扫码成功时响一声并振动
 */
public class BeepManager {

	/**
	 * Player volume on a 0 to 1 scale, applied to both channels.
	 */
	private static final float BEEP_VOLUME = 0.10f;
	private static final long VIBRATE_DURATION = 200L;

	private final Activity activity;
	private MediaPlayer mediaPlayer;

	public BeepManager(Activity activity) {
		this.activity = activity;
		// Lets the hardware volume keys on this screen adjust the music stream that the beep plays
		// on.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// 静音或振动模式下不响
		AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		if (audioService == null || audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			mediaPlayer = buildMediaPlayer(activity);
		}
	}

	private static MediaPlayer buildMediaPlayer(Context context) {
		MediaPlayer player = new MediaPlayer();
		try {
			AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep);
			try {
				player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			} finally {
				// The descriptor can be closed as soon as setDataSource has taken it.
				file.close();
			}
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setVolume(BEEP_VOLUME, BEEP_VOLUME);
			player.prepare();
			return player;
		} catch (Exception e) {
			// 没有声音可放时只振动
			player.release();
			return null;
		}
	}

	public synchronized void playBeepSoundAndVibrate() {
		if (mediaPlayer != null) {
			// Rewinds so that a repeated scan replays the sound from its start.
			mediaPlayer.seekTo(0);
			mediaPlayer.start();
		}
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	public synchronized void close() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
