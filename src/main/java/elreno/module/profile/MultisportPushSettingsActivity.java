package elreno.module.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.push.Subscription;

import java.util.ArrayList;

import elreno.manager.NewPushManager;
import elreno.module.ModuleActivity;
import elreno.module.profile.dialog.PushSettingsDialog;

/**
 * The push topics of a multisport app: the topics in the "availableSubs" extra, with those in
 * "currentSubs" checked, chosen in the push settings dialog and saved through NewPushManager. It
 * finishes when the dialog is left: at once when cancelled, once the save answers when saved.
 */
public class MultisportPushSettingsActivity extends ModuleActivity {

    private boolean mSaving;

    @Override
    public int getContentResourceID() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("notification manager");
            if (restored == null) {
                return;
            }
            // A restored dialog has lost its topics and listeners: a new one takes its place.
            getSupportFragmentManager().beginTransaction().remove(restored).commitNow();
        }
        ArrayList<Subscription> available = getIntent().getParcelableArrayListExtra("availableSubs");
        ArrayList<Subscription> current = getIntent().getParcelableArrayListExtra("currentSubs");
        PushSettingsDialog dialog = PushSettingsDialog.newInstance(this, available, current);
        dialog.setOnPushSettingsUpdatedListener(updated -> {
            mSaving = true;
            showProgress();
            NewPushManager.getInstance(this).updatePushSubscriptions(this, current, updated,
                    new NewPushManager.UpdateSubscriptionsCallback() {
                        @Override
                        public void onUpdateSuccess() {
                            hideProgress();
                            finish();
                        }

                        @Override
                        public void onUpdateFailure() {
                            hideProgress();
                            finish();
                        }
                    });
        });
        dialog.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && !mSaving && !isChangingConfigurations()) {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "notification manager");
    }
}
