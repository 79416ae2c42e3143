/*
 * Every send path ends in sendFirebaseEvent, which normalizes the event name before logging it.
 * The resource-id overloads resolve their strings and fall through to the string form, which packs
 * category, action and an optional label into a Bundle. sendDescriptorFirebaseEvent copies the
 * caller's Bundle before adding the view type. A single instance, created lazily under a lock,
 * wraps the app-wide FirebaseAnalytics.
 */
package elreno.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewType;

import java.util.Locale;

import elreno.domain.ElrenoGACategory;

/**
 * Sends the app's analytics events (category, action, label) and screen names to Firebase
 * Analytics.
 */
public class FirebaseAnalyticsManager {

    private static final String PARAM_CATEGORY = "category";
    private static final String PARAM_ACTION = "action";
    private static final String PARAM_LABEL = "label";
    private static final String PARAM_VIEW_TYPE = "view_type";

    private static FirebaseAnalyticsManager sInstance;

    private final FirebaseAnalytics mFirebaseAnalytics;

    private FirebaseAnalyticsManager(Context context) {
        // The application context keeps this long-lived singleton from holding an activity.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    public static synchronized FirebaseAnalyticsManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalyticsManager(context);
        }
        return sInstance;
    }

    /**
     * The action is a string resource; the label a string resource, or 0 for none.
     */
    public void sendGAEvent(Context context, int actionResId, ElrenoGACategory category, int labelResId) {
        // A labelResId of 0 becomes a null label, which the string overload then leaves out of the
        // bundle.
        sendGAEvent(context, actionResId, category, labelResId == 0 ? null : context.getString(labelResId));
    }

    public void sendGAEvent(Context context, int actionResId, ElrenoGACategory category, String label) {
        // The category is sent as its enum constant name, such as LOGIN.
        sendGAEvent(context.getString(actionResId), category.name(), label);
    }

    public void sendGAEvent(String action, String category, String label) {
        Bundle params = new Bundle();
        params.putString(PARAM_CATEGORY, category);
        params.putString(PARAM_ACTION, action);
        if (label != null) {
            params.putString(PARAM_LABEL, label);
        }
        // The action doubles as the event name, so it is normalized there too: the action "Tap
        // Share!" logs as the event "tap_share_", while the action parameter keeps "Tap Share!".
        sendFirebaseEvent(action, params);
    }

    public void sendFirebaseEvent(String eventName, Bundle params) {
        mFirebaseAnalytics.logEvent(toEventName(eventName), params);
    }

    public void sendDescriptorFirebaseEvent(String eventName, ViewType viewType, Bundle params) {
        // A copy, so the caller's Bundle is never changed; a null Bundle yields an empty one.
        Bundle all = params == null ? new Bundle() : new Bundle(params);
        if (viewType != null) {
            all.putString(PARAM_VIEW_TYPE, viewType.name());
        }
        sendFirebaseEvent(eventName, all);
    }

    public void setFirebaseCurrentScreen(Activity activity, String screenName) {
        if (activity != null) {
            // The screen class is passed as null, so Firebase falls back to its own default for
            // it.
            mFirebaseAnalytics.setCurrentScreen(activity, screenName, null);
        }
    }

    /** Firebase event names are letters, digits and underscores, at most 40 long. */
    private static String toEventName(String name) {
        // Trimming first stops outer spaces from turning into leading or trailing underscores; the
        // + makes a run such as " - " become a single underscore.
        String event = name.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]+", "_");
        // Cutting at 40 means two long names that differ only after their 40th character log as
        // the same event.
        return event.length() > 40 ? event.substring(0, 40) : event;
    }
}
