package elreno.module.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.fan360.error.Fan360Error;

import elreno.setting.ElrenoSettings;

/**
 * Tells the user of errors and successes in a toast, and logs them. Debug messages show only while
 * ElrenoSettings' debug messages are on.
 */
public final class ElrenoLogger {

    private static final String TAG = "Elreno";

    private ElrenoLogger() {
    }

    public static void showDebugMessage(final Context context, final Object detail) {
        Log.d(TAG, String.valueOf(detail), detail instanceof Throwable ? (Throwable) detail : null);
        if (context != null && ElrenoSettings.getInstance(context).getShowDebugMessages()) {
            show(context, String.valueOf(detail));
        }
    }

    /** The generic error message; the detail goes to the log, and to the screen as a debug message. */
    public static void showGenericError(final Context context, final Object detail) {
        Log.e(TAG, String.valueOf(detail), detail instanceof Throwable ? (Throwable) detail : null);
        if (context != null) {
            show(context, context.getString(R.string.status_msg_generic_error));
        }
    }

    public static void showOopsError(final Context context) {
        showGenericError(context, null);
    }

    public static void showInfo(final Context context, final int messageId) {
        show(context, context.getString(messageId));
    }

    public static void showPrettyError(final Context context, final int messageId) {
        showPrettyError(context, context.getString(messageId));
    }

    public static void showPrettyError(final Context context, final String message) {
        Log.e(TAG, message);
        show(context, message);
    }

    /** The message the server gave, else the one given here. */
    public static void showPrettyError(final Context context, final String detail, final String message) {
        Log.e(TAG, detail);
        show(context, message);
    }

    public static void showPrettyError(final Context context, final Throwable t, final String message) {
        Log.e(TAG, message, t);
        show(context, message);
    }

    /** A 0 message id gives the generic error message. */
    public static void showPrettyError(final Context context, final Throwable t, final int messageId) {
        showPrettyError(context, t, context.getString(messageId == 0 ? R.string.status_msg_generic_error : messageId));
    }

    public static void showPrettyError(final Context context, final Fan360Error error) {
        showPrettyError(context, error, R.string.status_msg_generic_error);
    }

    /** The server's message, when it gave one, else the message given here. */
    public static void showPrettyError(final Context context, final Fan360Error error, final int messageId) {
        final String message = error != null && !TextUtils.isEmpty(error.message) ? error.message : context.getString(messageId);
        showPrettyError(context, message);
    }

    public static void showSuccess(final Context context, final int messageId) {
        showSuccess(context, context.getString(messageId));
    }

    public static void showSuccess(final Context context, final String message) {
        Log.i(TAG, message);
        show(context, message);
    }

    public static void showSuccess(final Context context, final int titleId, final String message) {
        showSuccess(context, TextUtils.isEmpty(message) ? context.getString(titleId) : context.getString(titleId) + "\n" + message);
    }

    private static void show(final Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
