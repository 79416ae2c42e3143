/*
 * Hosts the fan camera screen. It takes event, organization, venue and share values either from
 * the extras or from the launching URI's query parameters. It then shows either the first-time
 * instructions pager or the camera fragment in the fragment container. When the instructions
 * report completion, the first-time flag is cleared and the camera fragment is shown. Volume up
 * and down presses are forwarded to the current fragment and consumed when that fragment
 * implements OnVolumeButtonClickedListener.
 */
package elreno.module.fancam;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadataType;

import elreno.module.ElrenoActivity;
import elreno.module.main.ElrenoInstructionsFragment;
import elreno.setting.ElrenoSettings;

public class FancamActivity extends ElrenoActivity implements ElrenoInstructionsFragment.OnInstructionsCompletedListener {

    /**
     * Implemented by the hosted fragment to receive volume up or down presses, which onKeyDown
     * then swallows instead of changing the volume.
     */
    public interface OnVolumeButtonClickedListener {
        void onVolumeButtonClicked();
    }

    private static final String FANCAM_FRAG = "fancamFragment";

    private String mEventId;
    private String mEventName;
    private String mVenueId;
    private String mOrgId;
    private Fragment mFragment;
    /**
     * Set only by the URI path in parseExtras; it stays null when the values come from extras.
     */
    private String mShareText;

    private ElrenoSettings mSettings;



    @Override
    public int getContentResourceID() {
        return R.layout.fancam_activity;
    }

    @Override
    public void parseExtras(Bundle extras) {
        super.parseExtras(extras);

        // The extras path needs both EVENT_ID and ORG_ID, keyed by the enum constants' string
        // form. Name and venue are optional and stay null when absent. If either required key is
        // missing, the URI fallback is tried instead.
        if (extras != null && extras.containsKey(String.valueOf(DescriptorMetadataType.EVENT_ID))
                && extras.containsKey(String.valueOf(DescriptorMetadataType.ORG_ID))) {
            mEventId = extras.getString(String.valueOf(DescriptorMetadataType.EVENT_ID));
            mOrgId = extras.getString(String.valueOf(DescriptorMetadataType.ORG_ID));

            if (extras.containsKey(String.valueOf(DescriptorMetadataType.EVENT_PRIMARY_NAME))) {
                mEventName = extras.getString(String.valueOf(DescriptorMetadataType.EVENT_PRIMARY_NAME));
            }

            if (extras.containsKey(String.valueOf(DescriptorMetadataType.VENUE_ID))) {
                mVenueId = extras.getString(String.valueOf(DescriptorMetadataType.VENUE_ID));
            }
        }
        else if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            mEventId = uri.getQueryParameter("eventId");
            mEventName = uri.getQueryParameter("eventPrimaryName");
            mVenueId = uri.getQueryParameter("venueId");
            mOrgId = uri.getQueryParameter("orgId");
            mShareText = uri.getQueryParameter("shareText");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mSettings = ElrenoSettings.getInstance(this);
        super.onCreate(savedInstanceState);

        // On the first-time path mFragment stays null, so volume keys are not forwarded until the
        // camera fragment is shown. This activity is the listener, so tapping Continue lands in
        // onInstructionsCompleted.
        if (mSettings != null && mSettings.isFirstTimeFanCamInstructions()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FancamInstructionsFragment fragment = new FancamInstructionsFragment();
            fragment.setOnInstructionsCompletedListener(this);
            transaction.replace(R.id.fragmentContainer, fragment);
            transaction.commit();
        } else {
            showFancamFragment();
        }
    }

    private void showFancamFragment() {
        // A fragment found under FANCAM_FRAG is reused. Otherwise a new one is built from the
        // values parsed in parseExtras.
        mFragment = getSupportFragmentManager().findFragmentByTag(FANCAM_FRAG);
        if (mFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            mFragment = FancamFragment.newInstance(mEventId, mEventName, mVenueId, mOrgId, mShareText);
            transaction.replace(R.id.fragmentContainer, mFragment);
            transaction.commit();
        }
    }

    @Override
    public void onInstructionsCompleted() {
        // If settings could not be obtained, completing the instructions does nothing: the flag
        // stays set and the camera fragment is not shown.
        if (mSettings != null) {
            mSettings.setFirstTimeFanCamInstruction(false);
            showFancamFragment();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the two volume keys are consumed. Every other key, or any key while no listener
        // fragment is shown, falls through to the default handling.
        if (mFragment != null && mFragment instanceof OnVolumeButtonClickedListener) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                ((OnVolumeButtonClickedListener) mFragment).onVolumeButtonClicked();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
