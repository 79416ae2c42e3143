package elreno.module.galrotro;

import android.content.Intent;
import android.os.Bundle;

import com.galrotro.android.sdk.GalroTro;
import com.galrotro.android.sdk.oauth.GalroTroSignInButton;
import com.sportinginnovations.elreno.fan360.account.AuthenticationConnectionRequest;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.enums.AccountConnectionTokenProviderTypeCode;
import com.sportinginnovations.elreno.module.galrotro.R;

import elreno.manager.AuthenticationManager;
import elreno.module.ElrenoActivity;
import elreno.module.galrotro.providers.GalrotroProvider;

/**
 * Handle the seat geek authentication case, and then just send the result back
 */

public class GalroTroSignInActivity extends ElrenoActivity implements AuthenticationManager.AuthenticationCallback {
    /**
     * Deep link path that ElrenoGalroTroSignInButton uses to open this activity.
     */
    public static final String SEAT_GEEK_SIGN_IN_DEEP_LINK = "galrotroSignin";
    @Override
    public int getContentResourceID() {
        // While the sign-in flow runs, only a loading indicator is shown.
        return R.layout.default_loading_icon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK button is never added to the layout. It is used only to start its own sign-in at
        // once. Using ElrenoGalroTroSignInButton here would navigate straight back to this
        // activity.
        GalroTroSignInButton signInButton = new GalroTroSignInButton(this);
        signInButton.callOnClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A connection request is sent only on RESULT_OK with an existing token. Every other
        // outcome is passed to super, and the activity still finishes.
        if (resultCode == RESULT_OK) {
            GalroTro galroTro = GalrotroProvider.getInstance(this);

            // Connect the GalroTro access token to the account
            if (galroTro.getOAuthClient().getGalroTroAccessToken() != null) {
                String accessToken = galroTro.getOAuthClient()
                    .getGalroTroAccessToken().getAccessTokenString();

                AuthenticationConnectionRequest tokenRequest = new AuthenticationConnectionRequest();
                tokenRequest.tokenProvider = new ReferenceTerm<>(AccountConnectionTokenProviderTypeCode.GALROTRO);
                tokenRequest.token = accessToken;
                AuthenticationManager.getInstance(this).authenticateConnection(this, tokenRequest, this);
                // RESULT_OK is set only when a token was sent. Otherwise the caller gets the
                // default result.
                setResult(RESULT_OK);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

        finish();
    }

    /**
     * The connection outcome is not acted on here.
     */
    @Override
    public void onAuthenticated() {

    }

    @Override
    public void onUnauthorizedError(Throwable e) {

    }

    @Override
    public void onAuthenticationError(Throwable e) {

    }
}
