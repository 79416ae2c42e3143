package elreno.module.audio;

import android.media.AudioManager;

/** Audio focus on the music stream: held for the radio, held briefly for a video. */
public final class AudioHelper {

    private AudioHelper() {
    }

    /** AudioManager.AUDIOFOCUS_REQUEST_GRANTED or _FAILED. */
    public static int requestAudioFocus(final AudioManager audioManager, final AudioManager.OnAudioFocusChangeListener listener,
                                        final ElrenoAudioFocusType type) {
        return audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC,
                type == ElrenoAudioFocusType.RADIO ? AudioManager.AUDIOFOCUS_GAIN : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static void abandonAudioFocus(final AudioManager audioManager, final AudioManager.OnAudioFocusChangeListener listener) {
        audioManager.abandonAudioFocus(listener);
    }
}
