/*
 * Asks the user once whether to receive push notifications, but only when Play Services are
 * available and the stored settings show the question neither answered nor opted out. Declining or
 * cancelling the dialog opts out with an empty callback. Accepting shows progress and opts in; a
 * failed opt-in opens a second dialog to retry with the same callback or give up, which opts out
 * instead.
 */
package elreno.providers;

import androidx.appcompat.app.AlertDialog;

import com.sportinginnovations.elreno.core.R;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.manager.NewPushManager;
import elreno.module.ModuleActivity;
import elreno.module.main.ElrenoLogger;
import elreno.service.retrofit.callback.ElrenoEmptyRetrofitCallback;
import elreno.setting.ElrenoSettings;

/**
 * A Elreno Dialog Provider for push notifications
 */
public class PushDialogProvider {

    public static void showPushDialogIfNotOptedOut(ModuleActivity activity) {
        if (activity.checkPlayServices()) {
            NewPushManager pushManager = NewPushManager.getInstance(activity);
            ElrenoSettings elrenoSettings = ElrenoSettings.getInstance(activity);
            // Show opt in dialog if user hasn't answered the push settings and hasn't opted out
            if (!elrenoSettings.hasAnsweredPushSettings() && !elrenoSettings.hasOptedOutPush()) {
                // Use the Builder class for convenient dialog construction
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.push_opt_in_dialog_message)
                        .setTitle(R.string.push_opt_in_dialog_title)
                        .setNegativeButton(R.string.push_opt_out_action, (dialog, which) -> pushManager.optOut(activity, new ElrenoEmptyRetrofitCallback()))
                        .setPositiveButton(R.string.push_opt_in_action, (dialog, which) -> {
                            // The progress stays on while the failure dialog shows; it is hidden
                            // only by a response or by choosing No.
                            activity.showProgress();
                            // Built once per acceptance, so each retry failure shows this same
                            // dialog again.
                            final AlertDialog failDialog = new AlertDialog.Builder(activity)
                                    .setMessage(R.string.push_initial_opt_in_failed_dialog_message)
                                    .setTitle(R.string.push_initial_opt_in_failed_dialog_title)
                                    .create();
                            final Callback pushCallback = new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call call, Response response) {
                                    activity.hideProgress();
                                    // The same callback also serves the opt-out from the failure
                                    // dialog, so a successful opt-out shows this success message
                                    // too.
                                    ElrenoLogger.showSuccess(activity, R.string.profile_update_success);
                                }

                                @Override
                                public void onFailure(Call call, Throwable t) {
                                    ElrenoLogger.showDebugMessage(activity, t);
                                    failDialog.show();
                                }
                            };

                            // Retrying reuses pushCallback, so every further failure reopens the
                            // failure dialog until a call gets a response or the user picks No.
                            failDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.dialog_positive_yes), (failedDialog, failedWhich) -> pushManager.optIn(activity, pushCallback));
                            failDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.dialog_negative_no), (failedDialog, failedWhich) -> {
                                activity.hideProgress();
                                ElrenoLogger.showPrettyError(activity, R.string.push_initial_opt_in_failed);
                                pushManager.optOut(activity, pushCallback);
                            });

                            pushManager.optIn(activity, pushCallback);
                        })
                        .setOnCancelListener(dialog -> pushManager.optOut(activity, new ElrenoEmptyRetrofitCallback()))
                        .create()
                        .show();
            }
        }
    }
}
