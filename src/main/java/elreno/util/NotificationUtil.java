/*
 * Registers two notification channels on API 26 and up, one at default importance and one at low
 * importance, and builds the radio's playback notification on the low one. Its play, pause and
 * stop buttons are pending intents that start the radio service by class name with an action
 * extra, so the service receives each press as a start command. setupNotificationChannels has to
 * run before anything is posted to these channels on API 26 and up.
 */
package elreno.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.common.Broadcast;

import elreno.OS;

/**
 * The app's notification channels (a default one for pushes and deep links, and a quiet one for
 * the radio) and the radio's playback notification.
 */
public class NotificationUtil {

    private static final String DEFAULT_CHANNEL_ID = "elreno_default";
    private static final String RADIO_CHANNEL_ID = "elreno_radio";
    // RadioService's component and its EXTRA_ACTION values, named here so that this class builds
    // without the media module.
    private static final String RADIO_SERVICE = "elreno.module.media.view.RadioService";
    private static final String RADIO_EXTRA_ACTION = "EXTRA_ACTION";

    public static void setupNotificationChannels(Context context) {
        // Channels do not exist before API 26; on those versions NotificationCompat ignores the
        // channel id, so no setup is needed.
        if (!OS.hasOreoLevel26()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID,
                context.getString(R.string.notification_channel_default), NotificationManager.IMPORTANCE_DEFAULT));
        // Low importance lets radio notifications appear without sound, so frequent play-state
        // updates stay silent.
        manager.createNotificationChannel(new NotificationChannel(RADIO_CHANNEL_ID,
                context.getString(R.string.notification_channel_radio), NotificationManager.IMPORTANCE_LOW));
    }

    public static String getDefaultChannelId(Context context) {
        return DEFAULT_CHANNEL_ID;
    }

    /**
     * Shows what plays with a play or pause action (none while buffering) and a stop action. Only
     * the first notification of a broadcast alerts.
     */
    public static Notification buildRadioNotification(Context context, boolean isPlaying, boolean isBuffering,
                                                      boolean first, Broadcast broadcast) {
        // Only the first post for a broadcast alerts; later updates posted under the same
        // notification id do not. While playing or buffering the notification is ongoing, so it
        // cannot be swiped away until playback is paused.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, RADIO_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(broadcast != null && !TextUtils.isEmpty(broadcast.display)
                        ? broadcast.display : context.getString(R.string.radio_notification_title))
                .setContentText(context.getString(isBuffering ? R.string.radio_buffering
                        : isPlaying ? R.string.radio_playing : R.string.radio_paused))
                .setOnlyAlertOnce(!first)
                .setOngoing(isPlaying || isBuffering);
        // While buffering, neither play nor pause is offered, so stop is the only action.
        if (!isBuffering) {
            builder.addAction(0, context.getString(isPlaying ? R.string.radio_pause : R.string.radio_play),
                    radioAction(context, isPlaying ? "ACTION_PAUSE" : "ACTION_PLAY"));
        }
        builder.addAction(0, context.getString(R.string.radio_stop), radioAction(context, "ACTION_KILL"));
        return builder.build();
    }

    private static PendingIntent radioAction(Context context, String action) {
        Intent intent = new Intent().setClassName(context, RADIO_SERVICE).putExtra(RADIO_EXTRA_ACTION, action);
        // FLAG_IMMUTABLE exists only from API 23, so older versions get just FLAG_UPDATE_CURRENT,
        // which replaces the extras of a matching pending intent that already exists.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        // Pending intents that differ only in extras are treated as the same one. The action's
        // hash as request code gives play, pause and stop separate pending intents, so each button
        // sends its own action.
        return PendingIntent.getService(context, action.hashCode(), intent, flags);
    }
}
