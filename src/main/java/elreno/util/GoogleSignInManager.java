/*
 * Starts Google sign-in from the activity it was given. Each click builds sign-in options that ask
 * for the user's email and for a server auth code tied to the client id from resources. It wraps
 * them in a GoogleApiClient that reports connection failures to the given listener, then opens the
 * sign-in screen. The activity receives the outcome in onActivityResult.
 */
package elreno.util;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.sportinginnovations.elreno.core.R;

/**
 * Google sign-in through Play Services: the sign-in screen opens for request code REQUEST_CODE,
 * asking for a server auth code that fan360 exchanges itself.
 */
public class GoogleSignInManager {

    public static final int REQUEST_CODE = 101;

    private final AppCompatActivity mActivity;
    private final GoogleApiClient.OnConnectionFailedListener mListener;

    public GoogleSignInManager(AppCompatActivity activity, GoogleApiClient.OnConnectionFailedListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void signInClicked() {
        String serverClientId = mActivity.getString(R.string.google_server_client_id);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(serverClientId)
                .build();
        // A new client is built on every click and is not kept in a field; here it only produces
        // the sign-in intent.
        GoogleApiClient client = new GoogleApiClient.Builder(mActivity)
                .addOnConnectionFailedListener(mListener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .build();
        mActivity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(client), REQUEST_CODE);
    }
}
