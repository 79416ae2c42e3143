package elreno.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sportinginnovations.fan360.Fan;
import com.sportinginnovations.elreno.fan360.venue.Venue;

import java.net.MalformedURLException;
import java.net.URL;

import elreno.ElrenoConfig;
import elreno.util.JsonUtil;

/**
 * Wraps one SharedPreferences file with typed getters and setters. When a key is absent the
 * getters fall back to a fixed default: an empty string, zero, false or true, or a value from
 * ElrenoConfig for the server settings.
 */
public class ElrenoSettings {
    private static volatile ElrenoSettings sElrenoSettings;

    private static final String PREFS_NAME = "phoria_settings";
    private static final String KEY_FAN360_HOST_URL = "fan360_host_url";
    private static final String KEY_FAN360_CONTENT_HOST_URL = "fan360_content_host_url";
    private static final String KEY_FAN360_AUTH_HEADER = "fan360_auth_header";
    private static final String KEY_FAN360_API_VERSION = "fan360_api_version";
    private static final String KEY_ACTIVE_FAN_ID = "active_fan_id";
    private static final String KEY_ACTIVE_FAN_AUTH_TOKEN = "active_fan_auth_token";
    private static final String KEY_APP_PASSIVE_FAN = "app_passive_fan";
    private static final String KEY_APP_VENUE = "app_venue";
    private static final String KEY_TWITTER_ACCESS_TOKEN = "twitter_access_token";
    private static final String KEY_TWITTER_SECRET_TOKEN = "twitter_secret_token";
    private static final String KEY_TWITTER_USER_ID = "twitter_user_id";
    private static final String KEY_APP_FIRST_LAUNCH = "app_first_launch";
    private static final String KEY_MEDIA_IGNORE_LOCATION = "media_ignore_location";
    private static final String KEY_MEDIA_IGNORE_BROADCAST = "media_ignore_broadcast";
    private static final String KEY_STATS_TIME_TRAVEL_BACK = "stats_time_travel_back";
    private static final String KEY_STATS_TIME_TRAVEL_FORWARD = "stats_time_travel_forward";
    private static final String KEY_GCM_REGISTRATION_ID = "gcm_reg_id";
    private static final String KEY_GCM_REGISTRATION_VERSION = "gcm_reg_version";
    private static final String KEY_PUSH_SETTINGS_ANSWERED = "push_value_set";
    private static final String KEY_PUSH_OPT_OUT = "push_opt_out";
    private static final String KEY_DEFAULT_ORG = "default_org";
    private static final String KEY_TERMS_ACCEPTED = "terms_accepted";
    private static final String KEY_FLASH_MODE = "flash_mode";
    private static final String KEY_FIRST_TIME_FANCAM_OVERLAY = "fancam_first_time_overlay";
    private static final String KEY_FIRST_TIME_FANCAM_INSTRUCTIONS = "fancam_first_time_instructions";
    private static final String KEY_FANCAM_FORCE_ON = "fancam_force_on";
    private static final String KEY_USE_HTTP_LOGGING = "use_http_logging";
    private static final String KEY_SHOW_DEBUG_MESSAGES = "show_debug_messages";
    private static final String KEY_DEBUG_FORCE_TAP_REFRESH = "debug_force_tap_refresh";
    private static final String KEY_LIGHT_UP_WARNING = "light_up_warning";
    private static final String KEY_SVM_IGNORE_WIFI = "svm_ignore_wifi";
    private static final String KEY_AUTO_CHECK_IN = "auto_check_in";
    private static final String KEY_AUTOPLAY_ON_MOBILE = "auto_play_on_mobile";

    private SharedPreferences sharedPrefs;

    /**
     * Fails at once on a null context rather than later at the first preference access. Every
     * setting lives in the single private file named by PREFS_NAME.
     */
    private ElrenoSettings(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null.");
        }
        sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Lazily creates one shared instance. Only the context given on the first call is used and
     * later contexts are ignored. A null context on that first call throws from the constructor.
     */
    public static ElrenoSettings getInstance(Context context) {
        if (sElrenoSettings == null) {
            synchronized ((ElrenoSettings.class)) {
                if (sElrenoSettings == null) {
                    sElrenoSettings = new ElrenoSettings(context);
                }
            }
        }
        return sElrenoSettings;
    }

    /**
     * clears the active fan id and fan360 auth token, the passive fan, venue, twitter credentials,
     * flash mode and auto check-in prompt, and marks the application as first launch again.
     */
    public void clear() {
        // Empty strings are written instead of null because the string setters return early on
        // null, which would leave the old value in place.
        setActiveFanId("");
        setActiveFanAuthToken("");
        // Null stores an empty string, which getPassiveFan and getVenue read back as no value.
        setPassiveFan(null);
        setVenue(null);
        setTwitterAccessToken("");
        setTwitterSecretToken("");
        setTwitterUserId(0);
        // Push registration and opt-out, accepted terms, default organization, server overrides
        // and the debug flags are not touched here.
        setApplicationFirstLaunch(true);
        setFlashMode("");
        setAutoCheckInDismissedPrompt(false);
    }

    /**
     * returns a configured fan360 content url. if no value is set; a value will be fetched using ElrenoConfig.java
     * @param context
     * @return
     */
    public String getFan360ContentURL(Context context) {
        // Java evaluates the ElrenoConfig default on every call, even when a stored value exists.
        // A stored empty string is returned as is and does not fall back to the default.
        return sharedPrefs.getString(KEY_FAN360_CONTENT_HOST_URL, ElrenoConfig.fan360ContentUrl
                (context));
    }

    /**
     * returns a configured fan360 core url. if no value is set; a value will be fetched using ElrenoConfig.java
     * @param context
     * @return
     */
    public String getFan360CoreURL(Context context) {
        return sharedPrefs.getString(KEY_FAN360_HOST_URL, ElrenoConfig.fan360CoreUrl(context));
    }

    /**
     * returns the fan360 auth header. if no value is set; a value will be fetched using ElrenoConfig.java
     * @return
     */
    public String getFan360CoreAuthHeader() {
        return sharedPrefs.getString(KEY_FAN360_AUTH_HEADER, ElrenoConfig.fan360CoreAuthenticationHeader());
    }

    /**
     * sets the configured fan360 core auth header. This overrides ElrenoConfig.java value if not null.
     * @param value the fan360 auth header value
     */
    public void setFan360CoreAuthHeader(String value) {
        // Null is ignored, so none of these setters can bring back the ElrenoConfig default once
        // an override is stored.
        if(value == null) {
            return;
        }

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(KEY_FAN360_AUTH_HEADER, value);
        // apply() changes the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    /**
     * updates the fan360 core url. This overrides ElrenoConfig.java value if not null
     * @param value
     */
    public void setFan360CoreURL(String value) {
        if(value == null) {
            return;
        }

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(KEY_FAN360_HOST_URL, value);
        editor.apply();
    }

    /**
     * updates the fan360 content url. This overrides ElrenoConfig.java value if not null
     * @param value
     */
    public void setFan360ContentURL(String value) {
        if(value == null) {
            return;
        }

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(KEY_FAN360_CONTENT_HOST_URL, value);
        editor.apply();
    }

    /**
     * returns the api version value fan360 x-api header. This requires a context to look up the default version header
     * @param context
     * @return
     */
    public String getFan360ApiVersionHeader(Context context) {
        return sharedPrefs.getString(KEY_FAN360_API_VERSION, ElrenoConfig.fan360ApiVersionHeader(context));
    }

    /**
     * updates the fan360 api header value. This overrides ElrenoConfig.java value if not empty and not null
     * @param value
     */
    public void setFan360ApiVersionHeader(String value) {
        // Unlike the other overrides, an empty value is ignored here as well as null.
        if(TextUtils.isEmpty(value)) {
            return;
        }

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(KEY_FAN360_API_VERSION, value);
        editor.apply();
    }

    /**
     * return the current active fan id for use with the fan360 api service. Empty if not set.
     * @return
     */
    public String getActiveFanId() {
        return sharedPrefs.getString(KEY_ACTIVE_FAN_ID, "");
    }

    /**
     * set the current active fan id for use with the fan360 api service. Null values are ignored.
     * @param value
     */
    public void setActiveFanId(String value) {
        if(value == null) {
            return;
        }

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(KEY_ACTIVE_FAN_ID, value);
        editor.apply();
    }

    /**
     * return the active fan auth token. Empty if not set.
     * @return
     */
    public String getActiveFanAuthToken() {
        return sharedPrefs.getString(KEY_ACTIVE_FAN_AUTH_TOKEN, "");
    }

    /**
     * sets the current active fan auth token. Null values are ignored.
     * @param value
     */
    public void setActiveFanAuthToken(String value) {
        if(value == null) {
            return;
        }

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(KEY_ACTIVE_FAN_AUTH_TOKEN, value);
        editor.apply();
    }

    public Fan getPassiveFan() {
        String fanJson = sharedPrefs.getString(KEY_APP_PASSIVE_FAN, "");
        // An empty string marks no fan. setPassiveFan and clear both write it.
        if(!fanJson.isEmpty()) {
            try {
                // JSON that cannot be parsed gives null, the same as no stored fan, instead of an
                // exception.
                return JsonUtil.fromJson(fanJson, Fan.class);
            } catch (Exception exception) {
                // Do nothing;
            }
        }

        return null;
    }

    public void setPassiveFan(Fan fan) {
        String fanJson = "";
        if(fan != null) {
            // If serialization fails, fanJson stays empty, so the stored fan is cleared rather
            // than kept.
            try {
                fanJson = JsonUtil.toJson(fan);
            } catch (Exception exception) {
                // Do Nothing;
            }
        }

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(KEY_APP_PASSIVE_FAN, fanJson);
        editor.apply();
    }

    public Venue getVenue() {
        String venueJson = sharedPrefs.getString(KEY_APP_VENUE, "");
        // An empty string marks no venue. setVenue(null) and clear both write it.
        if(!venueJson.isEmpty()) {
            try {
                // JSON that cannot be parsed gives null, the same as no stored venue.
                return JsonUtil.fromJson(venueJson, Venue.class);
            } catch (Exception exception) {
                // Do nothing;
            }
        }

        return null;
    }

    public void setVenue(Venue venue) {
        String venueJson  = "";
        if(venue != null) {
            try {
                // If serialization fails, venueJson stays empty, so the stored venue is cleared
                // rather than kept.
                venueJson = JsonUtil.toJson(venue);
            } catch (Exception exception) {
                // Do Nothing;
            }
        }

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(KEY_APP_VENUE, venueJson);
        editor.apply();
    }

    public String getTwitterAccessToken() {
        return sharedPrefs.getString(KEY_TWITTER_ACCESS_TOKEN, "");
    }

    public void setTwitterAccessToken(String value) {
        if(value == null) {
            return;
        }

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(KEY_TWITTER_ACCESS_TOKEN, value);
        editor.apply();
    }

    public String getTwitterSecretToken() {
        return sharedPrefs.getString(KEY_TWITTER_SECRET_TOKEN, "");
    }

    public void setTwitterSecretToken(String value) {
        if(value == null) {
            return;
        }

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(KEY_TWITTER_SECRET_TOKEN, value);
        editor.apply();
    }

    public long getTwitterUserId() {
        // Zero is returned when nothing is stored and clear writes zero, so zero reads the same as
        // no user id.
        return sharedPrefs.getLong(KEY_TWITTER_USER_ID, 0);
    }

    public void setTwitterUserId(long userId) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong(KEY_TWITTER_USER_ID, userId);
        editor.apply();
    }

    /**
     * checks to see whether or not the svm ignore wifi setting is set
     * @return
     */
    public boolean containsSVMIgnoreWifi() {
        // Tells a never-set value apart from an explicit false, which getSVMIgnoreWifi cannot do.
        return sharedPrefs.contains(KEY_SVM_IGNORE_WIFI);
    }

    /**
     * returns the svm ignore wifi setting
     * @return
     */
    public boolean getSVMIgnoreWifi() {
        return sharedPrefs.getBoolean(KEY_SVM_IGNORE_WIFI, false);
    }

    /**
     * sets the svm ignore wifi setting
     * @param setting
     */
    public void setSVMIgnoreWifi(boolean setting) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_SVM_IGNORE_WIFI, setting);
        editor.apply();
    }

    /**
     * returns true the user has stat events that were stepped back
     * @return
     */
    public boolean hasStatsEventsBack() {
        //by default, this will be Zero when it was never set
        return getNumberOfStatsEventsBack() != 0;
    }

    /**
     * save the number of stats events the user has stepped or time transpired. ie - am I stepping backwards two stat events instead of just one?
     * @param statEventsBack
     */
    public void setNumberOfStatsEventBack(int statEventsBack) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(KEY_STATS_TIME_TRAVEL_BACK, statEventsBack);
        editor.apply();
    }

    /**
     * the number of stat events the user has stepped or time transpired. ie - am I stepping backwards two stat events instead of just one?
     * @return
     */
    public int getNumberOfStatsEventsBack() {
        // Any non-zero count, a negative one included, makes hasStatsEventsBack return true.
        return sharedPrefs.getInt(KEY_STATS_TIME_TRAVEL_BACK, 0);
    }

    /**
     * returns the fan360 picture url, built from the host of the core url.
     * @param context
     * @return
     */
    public String getFan360PictureURL(Context context) {
        URL parsedUrl;
        try {
            parsedUrl = new URL(getFan360CoreURL(context));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed core URL, including a stored empty string, makes this return null, so
            // callers must accept a null picture URL.
            return null;
        }
        return parsedUrl.getHost() + "/p/";

    }

    //ignore location

    /**
     * checks to see whether or not the media ignore location setting is set
     * @return
     */
    public boolean containsMediaIgnoreLocation() {
        // Tells a never-set value apart from an explicit false, which getMediaIgnoreLocation
        // cannot do.
        return sharedPrefs.contains(KEY_MEDIA_IGNORE_LOCATION);
    }

    /**
     * returns the media ignore location setting
     * @return
     */
    public boolean getMediaIgnoreLocation() {
        return sharedPrefs.getBoolean(KEY_MEDIA_IGNORE_LOCATION, false);
    }

    /**
     * sets the media ignore location setting.
     * @param setting
     */
    public void setMediaIgnoreLocation(boolean setting) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_MEDIA_IGNORE_LOCATION, setting);
        editor.apply();
    }

    //ignore broadcast time

    /**
     * checks to see whether or not the media ignore broadcast time setting is set
     * @return
     */
    public boolean containsMediaIgnoreBroadcastTime() {
        // Tells a never-set value apart from an explicit false, which getMediaIgnoreBroadcastTime
        // cannot do.
        return sharedPrefs.contains(KEY_MEDIA_IGNORE_BROADCAST);
    }

    /**
     * returns the media ignore broadcast time setting
     * @return
     */
    public boolean getMediaIgnoreBroadcastTime() {
        return sharedPrefs.getBoolean(KEY_MEDIA_IGNORE_BROADCAST, false);
    }

    /**
     * sets the media ignore broadcast time setting.
     * @param setting
     */
    public void setMediaIgnoreBroadcastTime(boolean setting) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_MEDIA_IGNORE_BROADCAST, setting);
        editor.apply();
    }

    //time travel forward

    /**
     * returns true the user has stat events that were stepped forward
     * @return
     */
    public boolean hasStatsEventsForward() {
        //by default, this will be Zero when it was never set
        return getNumberOfStatsEventsForward() != 0;
    }

    /**
     * save the number of stats events the user has stepped forward. ie - am I stepping forwards two stat events instead of just one?
     * @param statEventsForward
     */
    public void setNumberOfStatsEventsForward(int statEventsForward) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(KEY_STATS_TIME_TRAVEL_FORWARD, statEventsForward);
        editor.apply();
    }

    /**
     * the number of stat events the user has stepped forward. ie - am I stepping forwards two stat events instead of just one?
     * @return
     */
    public int getNumberOfStatsEventsForward() {
        // Any non-zero count, a negative one included, makes hasStatsEventsForward return true.
        return sharedPrefs.getInt(KEY_STATS_TIME_TRAVEL_FORWARD, 0);
    }

    public boolean isApplicationFirstLaunch() {
        // Defaults to true, so a fresh install reports a first launch until it is set false. clear
        // sets it back to true.
        return sharedPrefs.getBoolean(KEY_APP_FIRST_LAUNCH, true);
    }

    public void setApplicationFirstLaunch(boolean value) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_APP_FIRST_LAUNCH, value);
        editor.apply();
    }

    /**
     * stores the current Google push registration Id
     */
    public void setPushRegistrationId(String registrationId) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(KEY_GCM_REGISTRATION_ID, registrationId);
        editor.apply();
    }

    /**
     * returns the current google push registration Id
     */
    public String getPushRegistrationId() {
        return sharedPrefs.getString(KEY_GCM_REGISTRATION_ID, "");
    }

    /**
     * stores the current application version alongside the push registration.
     */
    public void updatePushRegistrationVersion(Context context) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Stores ElrenoConfig.currentVersion at the time of the call. getPushRegistrationVersion
        // returns empty until this runs and again after clearPushRegistrationVersion.
        editor.putString(KEY_GCM_REGISTRATION_VERSION, ElrenoConfig.currentVersion(context));
        editor.apply();
    }

    /**
     * returns the application version stored with the push registration, or empty if not set.
     */
    public String getPushRegistrationVersion() {
        return sharedPrefs.getString(KEY_GCM_REGISTRATION_VERSION, "");
    }

    /**
     * If the user has ever visited push notification settings.
     *
     * The return value is the answer.
     */
    public boolean hasAnsweredPushSettings() {
        return sharedPrefs.getBoolean(KEY_PUSH_SETTINGS_ANSWERED, false);
    }

    /**
     * Designates the user has answered the push settings.
     */
    public void setAnsweredPushSettings() {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Only ever writes true. This class has no way to mark the push settings as unanswered
        // again.
        editor.putBoolean(KEY_PUSH_SETTINGS_ANSWERED, true);
        editor.apply();
    }

    /**
     * If the user opted out for push notifications.
     */
    public boolean hasOptedOutPush() {
        return sharedPrefs.getBoolean(KEY_PUSH_OPT_OUT, false);
    }

    /**
     * Designates the user has opted out of push notifications.
     */
    public void setOptedOutPush(boolean isOptedOut) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_PUSH_OPT_OUT, isOptedOut);
        editor.apply();
    }

    /**
     * Clears the stored push registration version.
     */
    public void clearPushRegistrationVersion() {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(KEY_GCM_REGISTRATION_VERSION, "");
        editor.apply();
    }

    /**
     * Whether or not the default organization is set.
     *
     * The return value is the answer.
     */
    public boolean hasDefaultOrg() {
        // TextUtils.isEmpty counts both null and an empty string as no default organization.
        return !TextUtils.isEmpty(getDefaultOrg());
    }

    /**
     * The user saved default organization if one was selected.
     *
     * The return value is the organization name or empty if not set.
     */
    public String getDefaultOrg() {
        return sharedPrefs.getString(KEY_DEFAULT_ORG, "");
    }

    /**
     * The user saved default organization if one was selected.
     */
    public void setDefaultOrg(String organizationName) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(KEY_DEFAULT_ORG, organizationName);
        editor.apply();
    }

    /**
     * If the user accepted the terms for using Elreno.
     */
    public boolean hasAcceptedTerms() {
        return sharedPrefs.getBoolean(KEY_TERMS_ACCEPTED, false);
    }

    /**
     * Designates whether the user has accepted the terms.
     */
    public void setHasAcceptedTerms(boolean accepted) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_TERMS_ACCEPTED, accepted);
        editor.apply();
    }

    /**
     * fan cam flash settings
     * @param flashMode
     */
    public void setFlashMode(String flashMode) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(KEY_FLASH_MODE, flashMode);
        editor.apply();
    }

    public String getFlashMode() {
        // Empty when never set. clear also writes empty.
        return sharedPrefs.getString(KEY_FLASH_MODE, "");
    }

    public boolean isFirstTimeFanCamOverlay() {
        // Defaults to true, so the overlay counts as first time until it is explicitly set false.
        return sharedPrefs.getBoolean(KEY_FIRST_TIME_FANCAM_OVERLAY, true);
    }

    public void setFirstTimeFanCamOverlay(boolean value) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_FIRST_TIME_FANCAM_OVERLAY, value);
        editor.apply();
    }

    public boolean isFirstTimeFanCamInstructions() {
        // Defaults to true, so the instructions count as first time until they are explicitly set
        // false.
        return sharedPrefs.getBoolean(KEY_FIRST_TIME_FANCAM_INSTRUCTIONS, true);
    }

    public void setFirstTimeFanCamInstruction(boolean firstTimeInstructions) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_FIRST_TIME_FANCAM_INSTRUCTIONS, firstTimeInstructions);
        editor.apply();
    }

    public void setForceFancam(boolean forceFancam) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_FANCAM_FORCE_ON, forceFancam);
        editor.apply();
    }

    public boolean getFancamForcedOn() {
        return sharedPrefs.getBoolean(KEY_FANCAM_FORCE_ON, false);
    }

    public void setShowDebugMessages(boolean showDebugMessages) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_SHOW_DEBUG_MESSAGES, showDebugMessages);
        editor.apply();
    }

    public boolean getShowDebugMessages() {
        // If the flag was never stored, the default is true only when the build environment value
        // is 1. An explicitly stored value always wins over the environment.
        int environment = ElrenoConfig.retrieveAppBuildEnvironment();
        return sharedPrefs.getBoolean(KEY_SHOW_DEBUG_MESSAGES, environment == 1);
    }

    public void setUseHttpLogging(boolean enableHttpLogging) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_USE_HTTP_LOGGING, enableHttpLogging);
        editor.apply();
    }

    public boolean getUseHttpLogging() {
        int environment = ElrenoConfig.retrieveAppBuildEnvironment();
        // If the flag was never stored, the default is true only when the build environment value
        // is 1. An explicitly stored value always wins over the environment.
        return sharedPrefs.getBoolean(KEY_USE_HTTP_LOGGING, environment == 1);
    }

    public void setForceShowTapRefresh(boolean enableShowTapRefresh) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_DEBUG_FORCE_TAP_REFRESH, enableShowTapRefresh);
        editor.apply();
    }

    public boolean getForceShowTapRefresh() {
        return sharedPrefs.getBoolean(KEY_DEBUG_FORCE_TAP_REFRESH, false);
    }

    public void setLightUpActivityWarningPrompt(boolean enableFanCamWarningPrompt) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_LIGHT_UP_WARNING, enableFanCamWarningPrompt);
        editor.apply();
    }

    public boolean getLightUpActivityWarningPrompt() {
        return sharedPrefs.getBoolean(KEY_LIGHT_UP_WARNING, false);
    }

    public void setAutoCheckInDismissedPrompt(boolean autoCheckInDismissedPrompt) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // clear writes false here, so the prompt counts as not dismissed after clearing.
        editor.putBoolean(KEY_AUTO_CHECK_IN, autoCheckInDismissedPrompt);
        editor.apply();
    }

    public boolean getAutoCheckInDismissedPrompt() {
        return sharedPrefs.getBoolean(KEY_AUTO_CHECK_IN, false);
    }

    public void setAutoPlayOnMobile(boolean autoPlayOnMobile) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_AUTOPLAY_ON_MOBILE, autoPlayOnMobile);
        editor.apply();
    }

    public boolean getAutoPlayOnMobile() {
        return sharedPrefs.getBoolean(KEY_AUTOPLAY_ON_MOBILE, false);
    }




}
