package elreno.module.main;

import android.content.Intent;
import android.os.Bundle;

import com.sportinginnovations.elreno.core.R;

import elreno.ElrenoConfig;
import elreno.manager.AuthenticationManager;
import elreno.module.ElrenoActivity;
import elreno.module.auth.SignInSelectionActivity;
import elreno.module.auth.SkipActivity;
import elreno.providers.ElrenoConfigProvider;
import elreno.setting.ElrenoSettings;

/**
 * The launcher. It shows the splash and then routes: a signed-in user, or one who skipped sign-in
 * before, goes on through the authentication flow to the home screen; on the first launch the
 * user chooses how to sign in, and one who leaves that choice gets the skip screen. A base-scheme
 * deep link that started the app is opened once the flow is done.
 */
public class SplashActivity extends ElrenoActivity {

    static final int SIGN_IN_REQUEST = 2;

    private boolean mRouted;

    @Override
    public int getContentResourceID() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, new SplashViewFragment())
                    .commit();
        } else {
            mRouted = savedInstanceState.getBoolean("routed");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("routed", mRouted);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!mRouted) {
            mRouted = true;
            getWindow().getDecorView().post(this::route);
        }
    }

    private void route() {
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance(this);
        Intent launch = getIntent();
        if (launch != null && launch.getData() != null
                && ElrenoConfig.getBaseDeepLinkScheme().equals(launch.getData().getScheme())) {
            authenticationManager.getAuthFlowManager().setAuthenticatedIntent(
                    new Intent(Intent.ACTION_VIEW, launch.getData()).putExtras(launch));
        }
        if (authenticationManager.isAuthenticated() || !ElrenoSettings.getInstance(this).isApplicationFirstLaunch()) {
            // A launch starts the flow afresh: the main config is loaded again, and its answer
            // routes on.
            ElrenoConfigProvider.clear();
            authenticationManager.getAuthFlowManager().finishAuthenticationFlow(this);
        } else {
            startActivityForResult(new Intent(this, SignInSelectionActivity.class), SIGN_IN_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SIGN_IN_REQUEST) {
            // A successful sign-in has already gone on to the home screen.
            if (!AuthenticationManager.getInstance(this).isAuthenticated()) {
                startActivity(new Intent(this, SkipActivity.class));
            }
            finish();
        }
    }
}
