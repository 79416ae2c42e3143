/*
 * Wraps Android runtime permission requests. The overloads turn a single permission into a
 * one-element array and a missing fragment into null, then pass everything to the
 * array-and-fragment version of showPermissionsRequestMessage. That version either shows a
 * rationale Snackbar first or requests straight away. Requests are sent through the fragment when
 * one is given, so its own result callback receives them, and otherwise through the activity. The
 * request codes are public so callers can match them against the code passed back with the
 * permission results.
 */
package elreno.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.sportinginnovations.elreno.core.R;

import elreno.java8.ElrenoStream;
import elreno.module.main.ElrenoLogger;

public class PermissionsUtil {

    /**
     * Each feature has its own code, so a result handler can tell which request a permission
     * result answers.
     */
    public static final int STORAGE_REQUEST_CODE = 1042;
    public static final int CAMERA_REQUEST_CODE = 1043;
    public static final int CALENDAR_REQUEST_CODE = 1045;
    public static final int LOCATION_REQUEST_CODE = 1046;
    public static final int IMAGE_PICKER_REQUEST_CODE = 1099;

    public static void showPermissionsRequestMessage(@NonNull final Activity activity, @NonNull final String permission, @StringRes int rationaleMessage, final int requestCode) {
        showPermissionsRequestMessage(null, activity, permission, rationaleMessage, requestCode);
    }

    public static void showPermissionsRequestMessage(@NonNull final Activity activity, @NonNull final String[] permissions, @StringRes int rationaleMessage, final int requestCode) {
        showPermissionsRequestMessage(null, activity, permissions, rationaleMessage, requestCode);
    }

    public static void showPermissionsRequestMessage(@Nullable Fragment fragment, @NonNull final Activity activity, @NonNull final String[] permissions, @StringRes int rationaleMessage, final int requestCode) {
        // The rationale is shown when at least one permission in the set needs it. The permission
        // request then runs only when the user taps OK. Because the Snackbar is indefinite, it
        // stays until it is tapped or dismissed, and a dismissal without tapping OK never requests
        // anything.
        if (shouldShowRequestPermissionRationale(activity, permissions)) {
            ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.WHITE);
            SpannableStringBuilder ssb = new SpannableStringBuilder(activity.getString(rationaleMessage));
            // SPAN_INCLUSIVE_INCLUSIVE over the range 0 to length makes the whole rationale
            // message render in white.
            ssb.setSpan(whiteSpan, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            View.OnClickListener listener = v -> requestPermissions(fragment, activity, permissions, requestCode);
            // The Snackbar is anchored to android.R.id.content, the activity's root content view,
            // so it needs an activity whose layout is already set.
            Snackbar.make(activity.findViewById(android.R.id.content), ssb, Snackbar.LENGTH_INDEFINITE)
                    .setAction("OK", listener)
                    .show();
        } else {
            requestPermissions(fragment, activity, permissions, requestCode);
        }
    }

    /**
     * The filter stops at the first permission that wants a rationale. An empty array finds none
     * and returns false, so the caller goes straight to the request.
     */
    private static boolean shouldShowRequestPermissionRationale(@NonNull Activity activity, @NonNull String[] permissions) {
        return ElrenoStream.of(permissions)
                .filter(permission -> ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                .findFirst()
                .isPresent();
    }

    public static void showPermissionsRequestMessage(@Nullable Fragment fragment, @NonNull final Activity activity, @NonNull final String permission, @StringRes int rationaleMessage, final int requestCode) {
        showPermissionsRequestMessage(fragment, activity, new String[]{permission}, rationaleMessage, requestCode);
    }

    /**
     * With a fragment, the request goes through Fragment.requestPermissions, so the results arrive
     * at that fragment and not at the activity.
     */
    public static void requestPermissions(@Nullable Fragment fragment, @NonNull final Activity activity, @NonNull String[] permissions, final int requestCode) {
        if (fragment == null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    public static void requestPermissions(@Nullable Fragment fragment, @NonNull final Activity activity, @NonNull String permission, final int requestCode) {
        requestPermissions(fragment, activity, new String[]{permission}, requestCode);
    }

    /**
     * Both WRITE_CALENDAR and READ_CALENDAR must be granted. If either one is missing, the method
     * returns false and, when showError is true, also shows the calendar error message.
     */
    public static boolean checkCalendarPermissionsAndShowError(@NonNull Context context, boolean showError) {
        boolean havePermissions = true;
        if (PermissionChecker.checkCallingOrSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || PermissionChecker.checkCallingOrSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            if (showError) {
                ElrenoLogger.showPrettyError(context, context.getString(R.string.calendar_permissions_add_error));
            }
            havePermissions = false;
        }
        return havePermissions;
    }

    public static void showCalendarPermissionsRequest(@NonNull Activity activity) {
        // This builds the same two-permission set that checkCalendarPermissionsAndShowError tests.
        // The call goes through the activity, because no fragment is passed.
        String[] permissions = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
        showPermissionsRequestMessage(activity, permissions, R.string.calendar_permission_message, PermissionsUtil.CALENDAR_REQUEST_CODE);
    }
}
