/*
 * Finishes a sign-in or sign-up. It logs an analytics event and may send a brand-new account
 * without an email to PartialAccountCreatedActivity; otherwise it loads the main config through
 * ElrenoConfigProvider and opens the next screen. That screen is a preset mAuthenticatedIntent if
 * one was set, else the config's valid target, else home. As a dialog dismiss listener, it reruns
 * authenticationComplete for the ElrenoActivity remembered by the last call, which
 * finishNavigation forgets once navigation is done.
 */
package elreno.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.config.MainElrenoConfig;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigableDescriptor;

import java.lang.ref.WeakReference;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.domain.ElrenoGACategory;
import elreno.module.ElrenoActivity;
import elreno.module.auth.PartialAccountCreatedActivity;
import elreno.module.main.ElrenoLogger;
import elreno.module.main.view.ElrenoInitializeErrorDialog;
import elreno.providers.ElrenoConfigProvider;
import elreno.service.ElrenoError;
import elreno.service.retrofit.callback.ElrenoRetrofitErrorCallback;
import elreno.util.ElrenoNavigator;
import elreno.util.ViewDescriptorUtils;

public class AuthenticationFlowManager implements DialogInterface.OnDismissListener {
    /**
     * In milliseconds, so 30 seconds: an account registered 12000 ms ago counts as new, while one
     * registered 45000 ms ago counts as returning.
     */
    private static final int ACCOUNT_CREATE_WINDOW = 30 * 1000;

    /**
     * Set by callers or derived from the config; finishNavigation resets it to null after starting
     * it, so each flow picks its target afresh.
     */
    private Intent mAuthenticatedIntent;

    /**
     * Weak so the manager does not keep a finished activity alive; only an ElrenoActivity is
     * remembered, for use in onDismiss.
     */
    private WeakReference<ElrenoActivity> mActivity;

    public void setAuthenticatedIntent(Intent authenticatedIntent) {
        mAuthenticatedIntent = authenticatedIntent;
    }

    public void authenticationComplete(FragmentActivity activity, boolean collectNewInfo) {
        if (activity instanceof ElrenoActivity)
            mActivity = new WeakReference<>((ElrenoActivity) activity);
        FirebaseAnalyticsManager firebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance(activity);

        Account userData = AccountManager.getInstance(activity).getAccount();
        // Needs an account already loaded in AccountManager with a registration time; the age is
        // the current time minus that time, in milliseconds.
        long timeSinceCreation = new Date().getTime() - userData.registrationDateTime.getTime();

        if (timeSinceCreation < ACCOUNT_CREATE_WINDOW)
            firebaseAnalyticsManager.sendGAEvent(activity, R.string.ga_sign_up_complete, ElrenoGACategory.LOGIN, 0);
        else
            firebaseAnalyticsManager.sendGAEvent(activity, R.string.ga_sign_in_complete, ElrenoGACategory.LOGIN, 0);

        if (!userData.hasFan360() && collectNewInfo) {

            // Only a new account within the window that has no preferred email goes to the
            // partial-account screen; this activity then finishes, and no config load or
            // navigation happens on this path.
            if (timeSinceCreation < ACCOUNT_CREATE_WINDOW && !userData.hasPreferredEmail()) {
                Intent completeProfileIntent = new Intent(activity, PartialAccountCreatedActivity.class);
                activity.startActivity(completeProfileIntent);
                activity.finish();
            } else
                finishAuthenticationFlow(activity);

        } else {
            finishAuthenticationFlow(activity);
        }
    }

    public void finishAuthenticationFlow(FragmentActivity activity) {
        finishAuthenticationFlow(activity, false);
    }

    public void finishAuthenticationFlow(FragmentActivity activity, boolean isNewAccount) {
        // Navigation waits for the config: the callback below runs finishNavigation on success.
        ElrenoConfigProvider.initialize(activity, generateConfigCallback(activity, isNewAccount));
    }

    private Callback<MainElrenoConfig> generateConfigCallback(FragmentActivity activity, final boolean isNewAccount) {
        return new ElrenoRetrofitErrorCallback<MainElrenoConfig>(activity) {
            @Override
            protected void onSuccess(Call<MainElrenoConfig> call, Response<MainElrenoConfig> response) {
                MainElrenoConfig configResponse = response.body();
                finishNavigation(configResponse, activity, isNewAccount);
            }

            @Override
            public void onFailure(Call<MainElrenoConfig> call, Throwable t) {
                // Nothing is shown for an activity that is already finishing.
                if (activity.isFinishing())
                    return;

                // A session-expired error signs the user out
                if(t != null && t instanceof ElrenoError && ((ElrenoError) t).isSessionExpiredError()) {
                    AuthenticationManager.getInstance(activity).unauthenticate(activity);
                    return;
                }

                ElrenoLogger.showGenericError(activity, t);
                // The init error dialog appears only when the user is not authenticated.
                if(!AuthenticationManager.getInstance(activity).isAuthenticated())
                    ElrenoInitializeErrorDialog.newInstance(t).show(activity.getSupportFragmentManager(), "initErrorDialog");
            }
        };
    }

    private void finishNavigation(MainElrenoConfig configResponse, Activity activity, boolean isNewAccount) {
        // A preset intent wins; the config target is used only when none is set and the target is
        // valid.
        if(mAuthenticatedIntent == null && configResponse != null && configResponse.target != null && ViewDescriptorUtils.isValidNavigation(configResponse.target))
             mAuthenticatedIntent = ElrenoNavigator.generateIntent(activity, configResponse.target);

        if(mAuthenticatedIntent == null)
            mAuthenticatedIntent = ElrenoNavigator.getHomeIntent(activity);

        String authenticatedAction = getAuthenticatedAction(activity);
        // The broadcast is sent before the target starts, for receivers of the app's authenticated
        // action.
        if (!TextUtils.isEmpty(authenticatedAction))
            activity.sendBroadcast(new Intent(authenticatedAction));


        // Deep links in the app's base scheme are rebuilt by getAuthenticatedIntent; any other
        // intent is passed to updateIntentTargetToCurrentApp without being reassigned.
        if (mAuthenticatedIntent.getData() != null && mAuthenticatedIntent.getScheme().equals(ElrenoConfig.getBaseDeepLinkScheme()))
            mAuthenticatedIntent = ElrenoNavigator.getAuthenticatedIntent(activity, mAuthenticatedIntent);
        else
            ElrenoNavigator.updateIntentTargetToCurrentApp(activity, mAuthenticatedIntent);

        mAuthenticatedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // New accounts also clear the task, so the target becomes the root and earlier screens are
        // dropped.
        if (isNewAccount)
            mAuthenticatedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        try {
            activity.startActivity(mAuthenticatedIntent);
        }catch (ActivityNotFoundException e) {
            // If nothing can handle the intent, the home screen opens instead.
            activity.startActivity(ElrenoNavigator.getHomeIntent(activity));
        }
        // Reset so that a later flow does not reuse this target.
        mAuthenticatedIntent = null;
        activity.finish();

        // Cleared so that a later dialog dismissal no longer restarts the flow.
        if (mActivity != null)
            mActivity = null;
    }

    public String getAuthenticatedAction(Context context) {
        // For example, a package a.b gives the action a.b.AUTHENTICATED; the package name is read
        // from the application context.
        return context.getApplicationContext().getPackageName() + ".AUTHENTICATED";
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Does nothing if no ElrenoActivity was remembered, if it was collected, or if navigation
        // already cleared it; otherwise the flow reruns with collectNewInfo false, so the
        // partial-account screen is skipped.
        ElrenoActivity activity = mActivity != null ? mActivity.get() : null;
        if (activity == null)
            return;
        authenticationComplete(activity, false);
    }
}
