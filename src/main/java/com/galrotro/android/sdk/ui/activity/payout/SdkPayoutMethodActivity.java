/*
 * Lets the user set up a payout method, with an optional phone verification step. The payout
 * method fragment is created on first launch from two intent extras; when it asks for
 * verification, a verification fragment replaces it with a back-stack entry and is popped again
 * once the phone is verified. A back-stack listener keeps the toolbar title matched to whichever
 * fragment is added. Back presses go to the payout fragment first, and a successful submit returns
 * RESULT_OK and closes with a slide-down exit animation.
 */
package com.galrotro.android.sdk.ui.activity.payout;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.activity.BaseGalroTroActivity;
import com.galrotro.android.sdk.ui.fragment.payout.SdkPayoutMethodFragment;
import com.galrotro.android.sdk.ui.fragment.payout.SdkPhoneVerificationFragment;
import com.galrotro.android.ui.utilities.CoreActivityUtils;
import com.galrotro.android.ui.utilities.FragmentUtils;
import com.galrotro.android.ui.utilities.KeyboardUtils;
import com.galrotro.api.model.sales.ListingPayoutMethodStatus;

public class SdkPayoutMethodActivity extends BaseGalroTroActivity implements
        SdkPayoutMethodFragment.SdkPayoutMethodFragmentListener,
        SdkPhoneVerificationFragment.SdkPhoneVerificationFragmentListener,
        FragmentManager.OnBackStackChangedListener {

    private static final String SDK_PAYOUT_METHOD_FRAGMENT_TAG = "PayoutMethod";
    private static final String SDK_PHONE_VERIFICATION_FRAGMENT_TAG = "PhoneVerification";

    /**
     * Looked up or created in onCreate before any back press can arrive, since onBackPressed calls
     * it without a null check.
     */
    private SdkPayoutMethodFragment sdkPayoutMethodFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sge_sdk_activity_payout_method);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sdkPayoutMethodFragment = (SdkPayoutMethodFragment) getSupportFragmentManager().findFragmentByTag(SDK_PAYOUT_METHOD_FRAGMENT_TAG);
        if (sdkPayoutMethodFragment == null) {
            // The verified-phone requirement defaults to false when the extra is missing; the
            // status is passed as read from the intent.
            sdkPayoutMethodFragment = SdkPayoutMethodFragment.newInstance(
                    getIntent().getBooleanExtra("com.galrotro.android.extraKeys.REQUIRE_VERIFIED_PHONE", false),
                    (ListingPayoutMethodStatus) getIntent().getParcelableExtra("com.galrotro.android.extraKeys.PAYOUT_METHOD_STATUS"));

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.sg_fragment_container, sdkPayoutMethodFragment, SDK_PAYOUT_METHOD_FRAGMENT_TAG)
                    .commit();
        }

        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // Called once by hand so the title is right at start, including after recreation while the
        // verification step is showing.
        onBackStackChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The payout fragment gets the first chance to handle back; when goBack returns true the
        // press is consumed and nothing is popped.
        if (sdkPayoutMethodFragment.goBack()) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only while finishing, the keyboard is hidden from the focused view so it does not stay
        // open over the screen below.
        if (isFinishing()) {
            View v = CoreActivityUtils.getRootView(this);
            if (v != null) {
                KeyboardUtils.hideKeyboard(v.findFocus());
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // A zero enter animation and a slide-to-bottom exit apply to every way this activity
        // closes, since all paths go through finish.
        overridePendingTransition(0, R.anim.sg_animation_disappears_to_bottom);
    }

    @Override
    public void onPayoutMethodSubmittedSuccessfully() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onOpenPhoneVerificationScreen(String phoneNumber) {
        // A second request while the verification fragment exists is ignored, so repeated taps
        // cannot stack several copies.
        if (getSupportFragmentManager().findFragmentByTag(SDK_PHONE_VERIFICATION_FRAGMENT_TAG) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentUtils.setDirectionAnimations(transaction, 1);
            // Replace swaps the payout fragment out of the container, and the unnamed back-stack
            // entry lets a pop or back press bring it back.
            transaction
                    .replace(R.id.sg_fragment_container, SdkPhoneVerificationFragment.newInstance(phoneNumber), SDK_PHONE_VERIFICATION_FRAGMENT_TAG)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onPhoneVerified() {
        // Returns to the payout method fragment; onBackStackChanged then sets the payout title
        // again.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackStackChanged() {
        Fragment phoneVerificationFragment = getSupportFragmentManager().findFragmentByTag(SDK_PHONE_VERIFICATION_FRAGMENT_TAG);
        // The isAdded check gives the payout title even if a verification fragment can still be
        // found by tag but is no longer added.
        if (phoneVerificationFragment != null && phoneVerificationFragment.isAdded()) {
            getSupportActionBar().setTitle(R.string.sge_title_fragment_phone_verification);
        } else {
            getSupportActionBar().setTitle(R.string.sge_title_activity_payout_methods);
        }
    }
}
