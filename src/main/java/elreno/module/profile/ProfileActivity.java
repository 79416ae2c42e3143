/*
 * Hosts ProfileFragment in the fragment container. The fragment is added only on a fresh start;
 * after recreation the fragment manager restores the existing one, and adding another would stack
 * a second copy.
 */
package elreno.module.profile;

import android.os.Bundle;

import com.sportinginnovations.elreno.core.R;

import elreno.module.ModuleActivity;

/**
 * The profile edit screen, opened from the settings: it hosts the ProfileFragment.
 */
public class ProfileActivity extends ModuleActivity {

    @Override
    public int getContentResourceID() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, new ProfileFragment())
                    .commit();
        }
    }
}
