/*
 * Streams a radio broadcast through one MediaPlayer. Playlist URLs ending in .pls or .m3u are
 * downloaded over Retrofit and parsed into stream URLs, and the first entry is prepared
 * asynchronously. A client binds, gets the instance through RadioBinder, sets a listener and calls
 * setDataSource. Playback starts from onPrepared when mPlayOnPrepare is set, or from startRadio
 * once mPrepared is true. Audio focus changes duck, pause or stop the stream, and a connectivity
 * receiver stops it and later calls startRadio again. An RTC alarm sends ACTION_KILL to this
 * service at the broadcast end time, and a foreground notification follows the playing and
 * buffering state while mShowNotification is on.
 */
package elreno.module.media.view;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;

import com.sportinginnovations.elreno.fan360.common.Broadcast;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import elreno.module.audio.AudioHelper;
import elreno.module.audio.ElrenoAudioFocusType;
import elreno.module.main.ElrenoLogger;
import elreno.module.media.M3UPlaylistParser;
import elreno.module.media.PLSPlaylistParser;
import elreno.service.retrofit.RetrofitMediaService;
import elreno.service.retrofit.callback.ElrenoCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.NotificationUtil;

public class RadioService extends Service implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {

	/**
	 * Intent extra key read in onStartCommand; its value is one of the three ACTION constants, and
	 * any other value is ignored.
	 */
	public static final String EXTRA_ACTION = "EXTRA_ACTION";
	public static final String ACTION_PLAY = "ACTION_PLAY";
	public static final String ACTION_PAUSE = "ACTION_PAUSE";
	public static final String ACTION_KILL = "ACTION_KILL";

	private static final int NOTIFICATION_ID = 10;

	/**
	 * Passed to the notification builder; true only until the first notification is built.
	 */
	private boolean mFirst = true;
	private NotificationManager mNotificationManager;

	private MediaPlayer mMediaPlayer;
	private AlarmManager mAlarmManager;
	/**
	 * Set true only after release in onDestroy and reset by createMediaPlayer, so the catch blocks
	 * can skip calling reset on a released player.
	 */
	private boolean mReleased;

	private AudioManager mAudioManager;

	/**
	 * Read by onPrepared to decide whether to start playback; cleared by stopRadio so a pending
	 * prepare does not auto-start.
	 */
	private boolean mPlayOnPrepare;
	private Date mEndTime;

	private String mCurrentTrackUrl;
	private List<String> mCurrentPlaylist;
	private Broadcast mCurrentBroadcast;
	private boolean mShowNotification;

	/**
	 * Set when the stream is stopped for lost connectivity or an unreadable playlist body; the
	 * network receiver clears it and calls startRadio on the next connected broadcast.
	 */
	private boolean mNetworkFailed;
	/**
	 * True only between onPrepared and the next reset; startRadio calls start only while it holds.
	 */
	private boolean mPrepared;
	private boolean mBound;

	private final IBinder mRadioBinder = new RadioBinder();

	private OnRadioServiceStateChangedListener mListener;

	/**
	 * Static handle set lazily by RadioBinder.getService and cleared in onDestroy, so getInstance
	 * returns null until a client has bound.
	 */
	private static RadioService mInstance;
	private boolean mBuffering = false;

	public static RadioService getInstance() {
		return mInstance;
	}

	public IBinder onBind(Intent intent) {
		mBound = true;
		return mRadioBinder;
	}

	public boolean onUnbind(Intent intent) {
		mBound = false;
		// Returning true makes the system call onRebind for later clients, which sets mBound
		// again.
		return true;
	}

	public void onRebind(Intent intent) {
		mBound = true;
	}

	@Override
	public void onCreate() {
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		createMediaPlayer();

		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
	}

	private void createMediaPlayer() {
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setOnPreparedListener(this);
		mMediaPlayer.setOnErrorListener(this);
		mMediaPlayer.setOnCompletionListener(this);
		mMediaPlayer.setOnInfoListener(this);

		mReleased = false;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The intent is null when the service is restarted by the system
		if (intent != null) {
			String action = intent.getStringExtra(EXTRA_ACTION);
			if (action != null) {
				switch (action) {
					case ACTION_PLAY:
						startRadio();

						break;
					case ACTION_PAUSE:
						stopRadio();

						break;
					case ACTION_KILL:
						// Only a bound listener hears KILLING; stopSelf then leads to onDestroy,
						// which stops and releases the player.
						mBuffering = false;

						if (mBound && mListener != null) {
							mListener.onStateChanged(RadioServiceState.KILLING);
						}

						stopSelf();
						break;
				}
			}
		}

		// START_STICKY lets the system restart the service with a null intent, which the check
		// above handles.
		return START_STICKY;
	}

	public void setOnRadioServiceStateChangedListener(OnRadioServiceStateChangedListener listener) {
		mListener = listener;
	}

	@SuppressLint("NewApi")
	public void setDataSource(Broadcast broadcast, boolean playOnPrepare) {
		setDataSource(broadcast, playOnPrepare, false);
	}

	public void setDataSource(Broadcast broadcast) {
		setDataSource(broadcast, true);
	}

	public void setDataSource(final Broadcast broadcast, final boolean playOnPrepare, boolean forcePrepare) {
		if (broadcast != null) {
			// A new prepare happens only for a first broadcast, a different URL, or a forced
			// request while unprepared; repeating the same broadcast while it is preparing does
			// nothing.
			if (mCurrentBroadcast == null || !mCurrentBroadcast.url.equals(broadcast.url) || (forcePrepare && !mPrepared)) {

				final String url = broadcast.url;
				// Playlist files are fetched asynchronously, so mCurrentBroadcast changes only
				// when the callback runs; any other URL is played directly as a one-entry list.
				if (url.endsWith(".pls") || url.endsWith(".m3u")) {
					RetrofitFan360ServiceProvider
							.getRetrofitServiceForClass(RetrofitMediaService.class)
							.getPlaylistContent(url)
							.enqueue(ElrenoCallback.of(ResponseBody.class)
											 .onSuccess((call, response) -> setPlaylistDataSource(response, url, broadcast, playOnPrepare))
											 .onFailure((call, throwable) -> {
												 ElrenoLogger.showDebugMessage(this, throwable);
												 // A failed fetch only reports ERROR; the current
												 // player state is left as it was.
												 if (mListener != null) {
													 mListener.onStateChanged(RadioServiceState.ERROR);
												 }
											 })
							);

				} else {
					List<String> playlist = Collections.singletonList(url);
					setDataSource(broadcast, playlist, playOnPrepare);
				}
			}
		}
	}

	private void setPlaylistDataSource(Response<ResponseBody> response, String url, Broadcast broadcast, boolean playOnPrepare) {
		String feedUrlContents;
		try {
			// body() may be null, which is caught here as a NullPointerException along with the
			// IOException from string().
			feedUrlContents = response.body().string();
		} catch (IOException | NullPointerException e) {
			ElrenoLogger.showPrettyError(this, e, "Cannot parse radio feed.");

			stopRadio(); // Stop radio if we can't play playlist

			mNetworkFailed = true;
			return;
		}

		// Only .pls and .m3u URLs reach here, so anything that is not .pls goes to the M3U parser.
		List<String> feedPlaylist = (url.endsWith(".pls") ?
				new PLSPlaylistParser(feedUrlContents) : new M3UPlaylistParser(feedUrlContents)).getUrls();

		setDataSource(broadcast, feedPlaylist, playOnPrepare);
	}

	private void setDataSource(Broadcast broadcast, List<String> playlist, boolean playOnPrepare) {
		// An empty or null playlist is not stored and the listener hears of the error. When preparing the first
		// entry fails, the player has already been reset and the listener hears of the error.
		if (playlist != null && playlist.size() > 0 && prepareMediaPlayerWithPath(playlist.get(0), broadcast.endTime, playOnPrepare)) {
			mCurrentBroadcast = broadcast;
			mCurrentPlaylist = playlist;
		} else if (mListener != null) {
			mListener.onStateChanged(RadioServiceState.ERROR);
		}
	}

	private boolean prepareMediaPlayerWithPath(String path, Date endTime, boolean playOnPrepare) {
		if (mMediaPlayer == null) {
			createMediaPlayer();
		}

		mPlayOnPrepare = playOnPrepare;
		mCurrentTrackUrl = path;
		// Cleared before reset so startRadio will not call start while the new source is still
		// preparing.
		mPrepared = false;

		try {
			// reset returns the player to idle, which lets setDataSource succeed whatever state
			// the player was in before.
			mMediaPlayer.reset();
			mMediaPlayer.setDataSource(path);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

			mBuffering = true;
			// Returns at once; onPrepared or onError reports the outcome later.
			mMediaPlayer.prepareAsync();

			if (mListener != null) {
				mListener.onStateChanged(RadioServiceState.PREPARING);
			}

			// The end time is only stored here; startRadio schedules the alarm after playback
			// starts.
			if (endTime != null) {
				setEndTime(endTime);
			}

		} catch (IllegalStateException ignore) {
			// On a released player reset is not called, and the method falls through to the
			// buffering check.
			if (!mReleased) {
				mBuffering = false;
				mMediaPlayer.reset();
				return false;
			}
		} catch (Exception ex) {
			mBuffering = false;
			mMediaPlayer.reset();
			return false;
		}

		// mBuffering is still true when prepareAsync was reached, so the notification shows
		// buffering.
		if (mBuffering) {
			updateNotification();
		}

		return true;
	}

	private void updateNotification() {
		if (mShowNotification) {
			Notification notification = NotificationUtil.buildRadioNotification(this, isPlaying(), isBuffering(), mFirst, mCurrentBroadcast);
			// Reusing NOTIFICATION_ID replaces the existing notification instead of adding another
			// one.
			startForeground(NOTIFICATION_ID, notification);

			mFirst = false;
		} else {
			cancelNotification();
		}
	}

	public void setShowNotification(boolean showNotification) {
		mShowNotification = showNotification;

		updateNotification();
	}

	private void cancelNotification() {
		stopForeground(true);
		mNotificationManager.cancel(NOTIFICATION_ID);
	}

	public void startRadio() {
		if (mMediaPlayer != null) {
			if (mPrepared) {
				// Playback starts only when focus is granted; otherwise nothing changes and no
				// state is reported.
				if (AudioHelper.requestAudioFocus(mAudioManager, this, ElrenoAudioFocusType.RADIO) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
					mMediaPlayer.start();

					updateNotification();

					// When start has not reached the playing state yet, the buffering flag stays
					// set and PLAYING is not reported.
					if (mMediaPlayer.isPlaying()) {
						mBuffering = false;

						if (mListener != null) {
							mListener.onStateChanged(RadioServiceState.PLAYING);
						}
					}

					if (mEndTime != null) {
						PendingIntent pending = getKillPending();
						// At mEndTime the alarm delivers ACTION_KILL through onStartCommand.
						mAlarmManager.set(AlarmManager.RTC, mEndTime.getTime(), pending);
					}
				}
			} else if (hasBroadcast()) {
				// When the player is not prepared, the current track is prepared again with
				// playOnPrepare true, so onPrepared calls back into startRadio.
				prepareMediaPlayerWithPath(mCurrentTrackUrl, mCurrentBroadcast.endTime, true);
			}
		}
	}

	private void duckAudio() {
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			// Ducks both channels to 0.2; revertAudioLevels restores 1.0.
			setVolume(0.2F);
		}
	}

	private void revertAudioLevels() {
		if (mMediaPlayer != null) {
			if (mMediaPlayer.isPlaying()) {
				setVolume(1.0F);
			} else {
				// Regaining focus while not playing, for example after a transient loss, restarts
				// through startRadio, which prepares again because stopRadio cleared mPrepared.
				startRadio();
			}
		}
	}

	private void setVolume(float percent) {
		mMediaPlayer.setVolume(percent, percent);
	}

	public void stopRadio() {
		stopRadio(false);
	}

	private void stopRadio(boolean temporary) {
		if (mMediaPlayer != null) {
			// A temporary stop keeps audio focus, so the later GAIN callback can resume playback.
			if (!temporary) {
				abandonAudioFocus();
			}
			mBuffering = false;
			mPlayOnPrepare = false;

			if (mListener != null) {
				mListener.onStateChanged(RadioServiceState.STOPPED);
			}

			mMediaPlayer.stop();
			mPrepared = false;
			// After reset the player is idle and needs a new data source, which startRadio
			// supplies from mCurrentTrackUrl.
			mMediaPlayer.reset();
		}

		updateNotification();
	}

	private void abandonAudioFocus() {
		AudioHelper.abandonAudioFocus(mAudioManager, this);
	}

	public boolean isBuffering() {
		return mMediaPlayer != null && mBuffering;
	}

	public boolean hasBroadcast() {
		return mCurrentBroadcast != null && mCurrentTrackUrl != null;
	}

	public boolean isPlaying() {
		if (mMediaPlayer == null) {
			return false;
		}

		try {
			return mMediaPlayer.isPlaying();
		} catch (IllegalStateException ignore) {
			if (!mReleased) {
				mBuffering = false;
				mMediaPlayer.reset();
				mPrepared = false;
				setDataSource(mCurrentBroadcast, true, true);
			}
		}

		return false;
	}

	@Override
	public void onDestroy() {
		if (mMediaPlayer != null) {
			stopRadio();

			// stopRadio runs first, which abandons focus and reports STOPPED, before the player is
			// released.
			mMediaPlayer.release();

			mReleased = true;
			mMediaPlayer = null;
		}

		cancelNotification();

		mInstance = null;

		unregisterReceiver(mNetworkReceiver);
		// getKillPending builds an equal intent, so this matches and cancels any pending end-time
		// alarm.
		mAlarmManager.cancel(getKillPending());
	}

	public void onPrepared(MediaPlayer mp) {
		mPrepared = true;
		if (mPlayOnPrepare) {
			startRadio();
		}
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
			mBuffering = true;
		} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
			mBuffering = false;
		}

		// Returning false reports the info event as not handled.
		return false;
	}

	public boolean onError(MediaPlayer mp, int what, int extra) {
		mBuffering = false;

		if (mListener != null) {
			mListener.onStateChanged(RadioServiceState.ERROR);
		}

		// Returning true marks the error as handled, so onCompletion is not called for it.
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Finds the first entry equal to the current URL and prepares the entry after it; for [a,
		// b, c], b leads to c, and nothing follows c or a URL that is not in the list.
		int playlistSize = mCurrentPlaylist.size();

		if (playlistSize > 0) {
			String nextUrl = null;
			int lastIndex = playlistSize - 1;
			for (int i = 0; i < playlistSize; i++) {
				if (mCurrentPlaylist.get(i).equals(mCurrentTrackUrl)) {
					if (i < lastIndex) {
						nextUrl = mCurrentPlaylist.get(i + 1);
					}

					break;
				}
			}

			if (nextUrl != null) {
				// stopRadio resets the player and abandons focus; the new prepare autoplays
				// through startRadio, which requests focus again.
				stopRadio();

				prepareMediaPlayerWithPath(nextUrl, mCurrentBroadcast.endTime, true);
			}
		}
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN:
			case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
			case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
				revertAudioLevels();
				break;

			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				duckAudio();
				break;

			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				stopRadio(true);
				break;

			case AudioManager.AUDIOFOCUS_LOSS:
				stopRadio();
				break;

			default:
				break;
		}
	}

	public void setEndTime(Date endTime) {
		mEndTime = endTime;
	}

	private PendingIntent getKillPending() {
		Intent intent = new Intent(this, RadioService.class);
		intent.putExtra(EXTRA_ACTION, ACTION_KILL);
		// Request code 0 with FLAG_ONE_SHOT; onDestroy cancels it by building the same intent.
		return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
	}

	private BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only a lost connection during playback stops the stream and marks it failed.
			if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
				if (isPlaying()) {
					ElrenoLogger.showPrettyError(context, "Network connection failed, stream paused.");

					stopRadio();

					mNetworkFailed = true;
				}
			} else if (mNetworkFailed) {
				ElrenoLogger.showSuccess(RadioService.this, "Network connection reconnected, resuming stream");

				mNetworkFailed = false;
				startRadio();
			}
		}
	};

	public class RadioBinder extends Binder {
		RadioService getService() {
			// The first getService call publishes this instance for getInstance.
			if (mInstance == null) {
				mInstance = RadioService.this;
			}

			return mInstance;
		}
	}

	public Broadcast getCurrentBroadcast() {
		return mCurrentBroadcast;
	}

	public enum RadioServiceState {
		PLAYING,
		PAUSED,
		STOPPED,
		ERROR,
		PREPARING,
		KILLING
	}

	public interface OnRadioServiceStateChangedListener {
		void onStateChanged(RadioServiceState state);
	}
}
