/*
 * Shows a plain screen whose whole content is the debug settings layout, with no behaviour of its
 * own beyond setting that view.
 */
package elreno.module.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.sportinginnovations.elreno.core.R;

public class DebugSettingsActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.debug_settings_activity);
    }
}
