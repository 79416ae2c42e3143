/*
 * Fetches the light-up config for an organization, taken from the ORG_ID_KEY extra or else the
 * configured mnemonic. It then leads the user through an optional warning dialog, an optional seat
 * picker and the flashing light screen. onCreate shows progress and sends the request, onStop
 * cancels it if it is unanswered, and onStart resends a cancelled one. Answers therefore arrive
 * only while the activity is started. onResponse stores mConfig, and every later step reads it, so
 * the picker and warning callbacks depend on a config having arrived.
 */
package elreno.module.lightUp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.sportinginnovations.elreno.core.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.java8.ElrenoStream;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.module.ModuleActivity;
import elreno.module.main.ElrenoLogger;
import elreno.service.retrofit.RetrofitLightItUpService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.setting.ElrenoSettings;

/**
 * LightUpActivity.java</br>
 * </br>
 * Manages display and initialization of {@link LightUpPickerFragment}, {@link LightUpFragment} and
 * {@link WarningDialogFragment}
 */
public class LightUpActivity extends ModuleActivity implements OnSeatSelectedListener,
        OnWarningResponded, Callback<LightUpConfig> {

    /**
     * These keys are also used by the fragments to read their argument bundles.
     */
    public static final String CONFIG_KEY = "config";
    public static final String ORG_ID_KEY = "orgId";

    private static final String WARNING_FRAGMENT_TAG = "warningFragment";

    /**
     * Stays null until a successful response, and the picker, warning and light screens are all
     * built from it.
     */
    private LightUpConfig mConfig;
    private WarningDialogFragment mWarningFragment;
    private String mConfigOrg;
    // The config request while it is unanswered.
    private Call<LightUpConfig> mConfigCall;

    @Override
    public int getContentResourceID() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void parseExtras(Bundle extras) {
        super.parseExtras(extras);
        // mConfigOrg is the organization passed to getLightUpConfig in onCreate.
        if (extras != null && extras.containsKey(ORG_ID_KEY)) {
            mConfigOrg = extras.getString(ORG_ID_KEY);
        } else {
            mConfigOrg = ElrenoConfig.organizationMnemonic();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        withTransparentToolbar(findViewById(R.id.fragmentContainer), false);
        // Keeps the display from sleeping while the light effect runs.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Progress stays visible until the config request is answered.
        showProgress();

        RetrofitLightItUpService service = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(
                RetrofitLightItUpService.class);
        // The Call is kept so onStop can cancel it and onStart can resend it.
        mConfigCall = service.getLightUpConfig(mConfigOrg);
        mConfigCall.enqueue(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A config request cancelled when the screen stopped is sent again.
        if (mConfigCall != null && mConfigCall.isCanceled()) {
            // A Retrofit Call can be enqueued only once, so a clone carrying the same request is
            // sent instead.
            mConfigCall = mConfigCall.clone();
            mConfigCall.enqueue(this);
        }
    }

    @Override
    protected void onStop() {
        // An unanswered config request is cancelled: its answer would commit fragments after the
        // state is saved.
        if (mConfigCall != null) {
            mConfigCall.cancel();
        }
        super.onStop();
    }

    private void showSelectionFragment() {
        // The picker reports the chosen key back through onSeatSelected.
        LightUpPickerFragment selectionFragment = LightUpPickerFragment.newInstance(mConfig);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, selectionFragment).commit();
    }

    private WarningDialogFragment getWarningFragment() {
        if (mWarningFragment == null) {
            // After recreation the FragmentManager restores the dialog under its tag, and reusing
            // it avoids a second instance.
            mWarningFragment = (WarningDialogFragment) getSupportFragmentManager().findFragmentByTag(WARNING_FRAGMENT_TAG);
            if (mWarningFragment == null) {
                mWarningFragment = WarningDialogFragment.newInstance(mConfig);
            }
        }
        return mWarningFragment;
    }

    @Override
    public void onSeatSelected(String key) {
        // A null key changes nothing and stays on the picker.
        if (key != null) {
            FirebaseAnalyticsManager.getInstance(this)
                    .sendGAEvent(mConfig.getGaSelectionActionName(), mConfig.getGaSelectionCategoryName(),
                            key);

            // Takes the first color whose key equals the selection. If no key matches, color is
            // null and showLightUpFragment falls back to the config's fallback colors.
            LightUpColor color = ElrenoStream.of(mConfig.getColors())
                    .filter(lightUpColor -> lightUpColor.getKey().equals(key))
                    .findFirst().orElse(null);

            showLightUpFragment(color);
        }
    }

    private void showLightUpFragment(@Nullable LightUpColor color) {
        String primary;
        String secondary;

        if (color != null) {
            primary = color.getFirstColor();
            secondary = color.getSecondColor();
        } else {
            primary = mConfig.getFallbackFirstColor();
            secondary = mConfig.getFallbackSecondColor();
        }

        LightUpFragment fragment = LightUpFragment.newInstance(mConfig, primary, secondary);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment).commit();
    }

    @Override
    public void onWarningAccepted() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The dialog is hidden with a transaction, and then the config decides the next screen.
        transaction.hide(getWarningFragment()).commit();

        showOrSkipSelectionScreen();
    }

    @Override
    public void onWarningDeclined() {
        // Declining the warning closes the whole screen.
        finish();
    }

    @Override
    public void onResponse(Call<LightUpConfig> call, Response<LightUpConfig> response) {
        // The call has been answered, so onStop has nothing left to cancel.
        mConfigCall = null;
        if (response.isSuccessful() && response.body() != null) {
            hideProgress();

            mConfig = response.body();

            showOrSkipWarningPrompt();
        } else {
            // An unsuccessful status or an empty body takes the failure path with a null
            // throwable.
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<LightUpConfig> call, Throwable t) {
        // A call cancelled in onStop is no failure: it is sent again in onStart.
        if (!call.isCanceled()) {
            // Clearing the field keeps onStop and onStart from acting on a finished call.
            mConfigCall = null;
            hideProgress();
            ElrenoLogger.showGenericError(this, t);
        }
    }

    private void showOrSkipWarningPrompt() {
        // When this setting is true the warning is skipped entirely.
        if (ElrenoSettings.getInstance(this).getLightUpActivityWarningPrompt()) {
            showOrSkipSelectionScreen();
        } else if (mWarningFragment == null &&
                getSupportFragmentManager().findFragmentByTag(WARNING_FRAGMENT_TAG) == null) {
            // The dialog is shown only when it is neither cached nor already present under its
            // tag, which prevents duplicates after a repeated response.
            getWarningFragment().show(getSupportFragmentManager(), WARNING_FRAGMENT_TAG);
        }
    }

    private void showOrSkipSelectionScreen() {
        // Without a selection screen, the light screen opens at once with the fallback colors.
        if (mConfig.hasShowSelectionScreen()) {
            showSelectionFragment();
        } else {
            showLightUpFragment(null);
        }
    }

}
