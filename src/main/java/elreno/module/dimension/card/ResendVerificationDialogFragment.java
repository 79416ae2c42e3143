/*
 * Shows an alert telling the signed-in user that their account needs verification, naming their
 * preferred email and the branded app name, and offers to resend the verification email. The
 * positive button gets its click handler only once the dialog is shown, so a tap starts a request
 * instead of closing the dialog. A tap shows progress, logs an analytics event and asks the
 * account service to resend the email for the authenticated customer. The callback logs the
 * outcome, hides progress when the call completes and closes the dialog only on success.
 */
package elreno.module.dimension.card;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.Account;

import retrofit2.Call;
import retrofit2.Response;

import elreno.domain.ElrenoGACategory;
import elreno.manager.AccountManager;
import elreno.manager.AuthenticationManager;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.module.main.ElrenoLogger;
import elreno.service.retrofit.RetrofitAccountService;
import elreno.service.retrofit.callback.ElrenoRetrofitErrorCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.ResourceUtil;
import elreno.view.dialog.BaseElrenoDialogFragment;

public class ResendVerificationDialogFragment extends BaseElrenoDialogFragment {

    /**
     * Takes no arguments, so everything the dialog shows is read from the current account when the
     * dialog is created.
     */
    public static ResendVerificationDialogFragment newInstance(){
        return new ResendVerificationDialogFragment();
    }

    public ResendVerificationDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The dialog returned by the base class is discarded; the AlertDialog built below is the
        // one returned.
        super.onCreateDialog(savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.user_verification_dialog_title);
        // Assumes an account with a preferred email is already loaded, because both results are
        // dereferenced without a null check.
        Account account = AccountManager.getInstance(getContext()).getAccount();
        String email = account.getPreferredEmail().email;
        String appName = ResourceUtil.getBrandedStringByName(getContext(), "team_app_string");
        builder.setMessage(getString(R.string.user_verification_dialog, email, appName));
        // A null listener only makes the button appear. Its handler is set in the show listener
        // below, which replaces the default dismiss-on-click so the dialog stays open while the
        // request runs.
        builder.setPositiveButton(R.string.user_verification_dialog_resend, null);
        // The empty handler relies on the dialog's default dismissal after a negative-button
        // press.
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            // dismiss
        });

        final AlertDialog alertDlg = builder.create();

        // The button is looked up once the dialog is shown, not right after create(), so the click
        // handler is attached to the button the shown dialog displays.
        alertDlg.setOnShowListener(dialog -> {
            Button b = alertDlg.getButton(AlertDialog.BUTTON_POSITIVE);
            b.setOnClickListener(view -> {
                showProgress();
                // The last argument is 0 for the tap itself, while the callbacks send the same
                // event with the success or failure string instead.
                FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(), R.string.ga_resend_verification, ElrenoGACategory.LOGIN, 0);
                RetrofitAccountService forgotPasswordService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(
                        RetrofitAccountService.class);

                // The request is keyed by the authenticated customer id, and the email shown in
                // the message is not sent.
                forgotPasswordService.resendVerificationEmail(
                        AuthenticationManager.getInstance(getContext()).getAuthenticatedCustomerId())
                        .enqueue(new ElrenoRetrofitErrorCallback<Void>(getActivity()) {
                            @Override
                            public void onSuccess(Call<Void> call, Response<Void> response) {
                                FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(), R.string.ga_resend_verification, ElrenoGACategory.LOGIN, R.string.success);
                                // The success text is read from a response header, since a Void
                                // response has no body.
                                ElrenoLogger.showSuccess(getActivity(), R.string.user_verification_dialog_title, response.headers().get(HEADER_X_FAN360_MESSAGE));
                                // Only success dismisses the dialog, so after a failure the user
                                // can tap resend again.
                                dialog.dismiss();
                            }

                            @Override
                            public void onComplete(Call<Void> call) {
                                // Progress is hidden here rather than in onSuccess or onFailure,
                                // after the base onComplete runs.
                                super.onComplete(call);
                                hideProgress();
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(), R.string.ga_resend_verification, ElrenoGACategory.LOGIN, R.string.failure);
                                ElrenoLogger.showGenericError(getActivity(), t);
                            }
                        });

            });
        });


        // Return the alert dialog we've built
        return alertDlg;
    }
}
