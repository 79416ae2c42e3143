package elreno.module.audio;

/** What asks for the audio focus; the radio holds it, a video shares it while muted playback ducks. */
public enum ElrenoAudioFocusType {
    RADIO, VIDEO
}
