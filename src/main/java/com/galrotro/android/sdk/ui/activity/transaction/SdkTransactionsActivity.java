/*
 * Hosts the transactions list screen. onCreate plays a slide-in-from-right transition, installs
 * the toolbar as the action bar with an up arrow, and attaches the transactions fragment to the
 * container under a fixed tag. If the fragment manager already holds a fragment with that tag,
 * that fragment is reused. Either way, this activity's close listener is attached to it. Leaving
 * by the fragment's callback, the back key or the up arrow plays the reverse slide.
 */
package com.galrotro.android.sdk.ui.activity.transaction;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.activity.BaseGalroTroActivity;
import com.galrotro.android.sdk.ui.fragment.transaction.SdkTransactionsFragment;

public class SdkTransactionsActivity extends BaseGalroTroActivity {

    /**
     * The fragment calls this to close the screen. It finishes and plays the same left-to-right
     * exit slide as back navigation.
     */
    private SdkTransactionsFragment.TransactionsListener listener = () -> {
        finish();
        overridePendingTransition(R.anim.sg_animation_appears_from_left, R.anim.sg_animation_disappears_to_right);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs at creation, so it sets the entering transition for this activity.
        overridePendingTransition(R.anim.sg_animation_appears_from_right, R.anim.sg_animation_disappears_to_left);

        setContentView(R.layout.sge_sdk_activity_transactions);

        setSupportActionBar(findViewById(R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        // This relies on the toolbar installed on the previous line, so that getSupportActionBar
        // returns a bar to enable the up arrow on.
        actionBar.setDisplayHomeAsUpEnabled(true);

        bindTransactionsFragment();
    }

    private void bindTransactionsFragment() {
        SdkTransactionsFragment fragment = (SdkTransactionsFragment) getSupportFragmentManager().findFragmentByTag("SdkTransactionsFragment");
        // The tag lookup stops a second copy from being added when the fragment manager already
        // holds one.
        if (fragment == null) {
            fragment = SdkTransactionsFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.sg_fragment_container, fragment, "SdkTransactionsFragment")
                    .commit();
        }

        // The listener is set on both a newly created fragment and a found one, so either can
        // close this activity.
        fragment.setListener(listener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is overridden after super.onBackPressed, so it replaces the exit
        // animation of the finishing activity.
        overridePendingTransition(R.anim.sg_animation_appears_from_left, R.anim.sg_animation_disappears_to_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar up arrow goes through onBackPressed so it gets the same exit animation.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
