package elreno.domain;

/** The analytics category of an event. */
public enum ElrenoGACategory {
    COMMUNICATION, EVENT, LOGIN, MEDIA, PROFILE, SETTING, SOCIAL
}
