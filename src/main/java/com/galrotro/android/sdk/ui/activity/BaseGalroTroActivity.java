/*
 * Base activity for the SDK screens that gives subclasses an error snackbar anchored to the
 * activity's root view and a back press that, after popping a fragment, re-shows whatever fragment
 * is left in the shared container if it was hidden.
 */
package com.galrotro.android.sdk.ui.activity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.utilities.CoreActivityUtils;
import com.galrotro.android.ui.utilities.ViewUtils;

public abstract class BaseGalroTroActivity extends AppCompatActivity {

    public void showError(CharSequence message) {
        ViewUtils.makeErrorSnackbar(getSnackbarViewParent(), message, 4000).show();
    }

    public View getSnackbarViewParent() {
        View rootView = getRootView();
        // When CoreActivityUtils finds no root view, the window's decor view is used, so the
        // snackbar always has a parent.
        return rootView != null ? rootView : getWindow().getDecorView();
    }

    @Nullable
    public View getRootView() {
        return CoreActivityUtils.getRootView(this);
    }

    @Override
    public void onBackPressed() {
        // A back press that arrives while the activity is already finishing is ignored.
        if (isFinishing()) return;

        // After popping, re-show the fragment that is now in the container if it was left hidden.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.sg_fragment_container);
        if (fragment != null) {
            super.onBackPressed();
            Fragment nowVisibleFragment = getSupportFragmentManager().findFragmentById(R.id.sg_fragment_container);
            // The fragment must differ from the one seen before the pop, so it is re-shown only
            // when the pop actually changed the top of the container; commitNow applies the show
            // at once instead of queueing it.
            if (nowVisibleFragment != null && nowVisibleFragment != fragment && nowVisibleFragment.isHidden()) {
                getSupportFragmentManager().beginTransaction()
                        .show(nowVisibleFragment)
                        .commitNow();
            }
        } else {
            // With no fragment in the container, the default back behaviour applies.
            super.onBackPressed();
        }
    }
}
