package elreno.domain;

/**
 * The analytics categories that the app's events are filed under.
 */
public enum ElrenoGACategory {
    COMMUNICATION, EVENT, LOGIN, MEDIA, PROFILE, SETTING, SOCIAL
}
