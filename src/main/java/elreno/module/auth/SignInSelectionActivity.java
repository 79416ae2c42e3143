/*
 * Hosts the sign-in or sign-up choice screen and turns Facebook, Twitter and Google sign-in
 * results into connection requests for AuthenticationManager. onCreate asks the server for the
 * login config, and its response adds the fragment that draws the buttons and hands it the
 * Facebook callback pair. Provider results come back through onActivityResult. The Twitter path
 * first exchanges the verifier for an access token on a background task. Each path sends an
 * AuthenticationConnectionRequest with this activity as the callback. On success the account is
 * loaded through AccountManager before the auth flow is marked complete. On error, progress is
 * hidden and a message is picked from the error code and from mTwitterRequest, which
 * onActivityResult sets.
 */
package elreno.module.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.sportinginnovations.fan360.error.Fan360Error;
import com.sportinginnovations.fan360.error.Fan360ErrorType;
import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.account.AuthenticationConnectionRequest;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.config.ConfigWrapper;
import com.sportinginnovations.elreno.fan360.config.LoginConfig;
import com.sportinginnovations.elreno.fan360.enums.AccountConnectionTokenProviderTypeCode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import twitter4j.TwitterException;
import twitter4j.auth.AccessToken;

import elreno.ElrenoConfig;
import elreno.manager.AccountManager;
import elreno.manager.AuthenticationManager;
import elreno.module.ElrenoActivity;
import elreno.module.main.ElrenoLogger;
import elreno.service.CacheControl;
import elreno.service.ElrenoError;
import elreno.service.retrofit.RetrofitConfigService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.GoogleSignInManager;
import elreno.util.TwitterUtil;

public class SignInSelectionActivity
        extends AuthActivity
        implements AuthenticationManager.AuthenticationCallback, AuthenticationManager.AuthenticationListener, Callback<ConfigWrapper<LoginConfig>> {

    public static final int RESULT_LOGIN_SKIP = 1;
    /**
     * Saved-state key for mIsLogin, read back in parseExtras.
     */
    public static final String IS_LOG_IN_KEY = "isLogInKey";
    public static final String SIGN_IN_SELECTION_FRAG = "Sign In Selection Fragment";
    /**
     * Saved-state key for mAuthenticatedIntent.
     */
    public static final String AUTHENTICATED_INTENT = "AuthenticatedIntent";

    // Facebook.
    private CallbackManager mFacebookCallbackManager;
    private FacebookCallback<LoginResult> mFacebookCallback;
    /**
     * Only set from saved state in parseExtras; when present, onCreate hands it to the auth flow
     * manager.
     */
    private Intent mAuthenticatedIntent;
    /**
     * Picks between the login page and the signup page of the config when the fragment is created;
     * false unless restored from saved state.
     */
    protected boolean mIsLogin;
    /**
     * True only while the latest activity result was a Twitter result with the expected result
     * code; onAuthenticationError uses it to skip the Facebook logout and to choose the 403
     * message.
     */
    private boolean mTwitterRequest;

    private AuthenticationManager mAuthManager;

    @Override
    public int getContentResourceID() {
        return R.layout.new_sign_in_selection_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sent first, since the fragment with the sign-in buttons is only added once this config
        // answer reaches onResponse.
        requestTabConfig();

        mFacebookCallbackManager = CallbackManager.Factory.create();
        mFacebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onError(FacebookException exception) {
                ElrenoLogger.showGenericError(SignInSelectionActivity.this, exception);
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // A result without an access token is ignored, so no progress is shown and no
                // request is sent.
                if (loginResult.getAccessToken() != null) {
                    closeFacebookActiveSession();
                    authenticateFacebook(loginResult.getAccessToken());
                }
            }

            @Override
            public void onCancel() {
                // Do nothing.
            }
        };

        mAuthManager = AuthenticationManager.getInstance(this);
        // Registered here and removed in onDestroy or after the account loads, so the manager
        // stops calling back into this activity.
        mAuthManager.addListener(this);

        if (mAuthenticatedIntent != null) {
            mAuthManager.getAuthFlowManager().setAuthenticatedIntent(mAuthenticatedIntent);
        }
    }

    @Override
    public void parseExtras(Bundle savedInstanceState) {
        super.parseExtras(savedInstanceState);

        if (savedInstanceState != null) {
            mAuthenticatedIntent = savedInstanceState.getParcelable(AUTHENTICATED_INTENT);
            mIsLogin = savedInstanceState.getBoolean(IS_LOG_IN_KEY, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cleared on every result, so an earlier Twitter result does not change how a later
        // Facebook or Google error is reported.
        mTwitterRequest = false;

        // Twitter sign-in request and result codes
        if (requestCode == TwitterUtil.REQUEST_CODE) {
            // The Twitter screen reports success with the same value as its request code; any
            // other result code just hides the progress.
            if (resultCode == TwitterUtil.REQUEST_CODE) {
                mTwitterRequest = true;
                Bundle extras = data == null ? null : data.getExtras();

                // Without the "access key" extra no progress was shown, so nothing is hidden
                // either.
                if (extras != null && extras.containsKey("access key")) {
                    showProgress();
                    String oAuthVerifier = extras.getString("access key");
                    if(!TextUtils.isEmpty(oAuthVerifier)) {
                        // The token exchange is a network call, so it runs off the main thread.
                        // doInBackground returns null on a TwitterException, or an empty token
                        // when a NullPointerException occurs.
                        new AsyncTask<String, Void, AccessToken>() {

                            @Override
                            protected AccessToken doInBackground(String... oAuthVerifier) {
                                AccessToken accessToken = null;
                                try {
                                    accessToken = TwitterUtil.getTwitter().getOAuthAccessToken(TwitterUtil.getRequestToken(), oAuthVerifier[0]);
                                } catch (TwitterException e) {
                                    // do nothing;
                                } catch (NullPointerException e) {
                                    // an empty token is ignored in onPostExecute
                                    return new AccessToken("","");
                                }
                                return accessToken;
                            }

                            @Override
                            protected void onPostExecute(AccessToken token) {
                                // A null token shows an error, while an empty token or secret ends
                                // silently; both hide the progress.
                                if (token == null) {
                                    ElrenoLogger.showPrettyError(SignInSelectionActivity.this,
                                            "Token received is null", "Failed to get access token");
                                    hideProgress();
                                    return;
                                } else if (TextUtils.isEmpty(token.getToken()) || TextUtils.isEmpty(token.getTokenSecret())) {
                                    hideProgress();
                                    return;
                                }

                                AuthenticationConnectionRequest connectionRequest = new AuthenticationConnectionRequest();
                                if (token != null) {
                                    connectionRequest.token = token.getToken();
                                    connectionRequest.secret = token.getTokenSecret();
                                }
                                connectionRequest.tokenProvider = new ReferenceTerm<>(AccountConnectionTokenProviderTypeCode.TWITTER);

                                // The request carries the token and secret plus the Twitter
                                // provider, and the result arrives at authenticated or
                                // onAuthenticationError.
                                mAuthManager.authenticateConnection(getBaseContext(), connectionRequest, SignInSelectionActivity.this);
                            }
                        }.execute(oAuthVerifier);
                    }
                    else
                    {
                        hideProgress();
                    }
                }
            }
            else
            {
                hideProgress();
            }
        }
        // Google sign-in request code
        else if (requestCode == GoogleSignInManager.REQUEST_CODE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A failed or cancelled Google sign-in does nothing here.
            if (result != null && result.isSuccess()) {
                authenticateGoogle(result.getSignInAccount());
            }
        }
        else if (requestCode == ElrenoActivity.ELRENO_INTERNAL_REQUEST && resultCode == Activity.RESULT_OK) {
            // Progress is shown only for an OK result from an internal screen.
            showProgress();
        }
        else if (mFacebookCallbackManager != null) {
            // Every other result goes to the Facebook SDK, which then calls mFacebookCallback.
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mAuthManager != null) {
            mAuthManager.removeListener(this);
        }
    }

    @Override
    public void onAuthenticationError(Throwable t) {
        hideProgress();
        // A Twitter failure leaves the Facebook session untouched; any other failure logs it out.
        if (!mTwitterRequest) {
            closeFacebookActiveSession();
        }

        if (t != null && t instanceof ElrenoError) {
            ElrenoError e = (ElrenoError) t;
            // A 409 shows the Twitter-specific message only when the server error type is
            // INVALID_TWITTER_TOKEN; any other 409 falls through to the generic error.
            if (e.getCode() == 409) {
                Fan360Error fan360Error = e.getFan360Error();
                if (fan360Error != null && fan360Error.type == Fan360ErrorType.INVALID_TWITTER_TOKEN) {
                    ElrenoLogger.showPrettyError(this, fan360Error, R.string.login_twitter_failed);
                    return;
                }
            } else if (e.getCode() == 403
                    && mTwitterRequest) {
                ElrenoLogger.showPrettyError(this, e, R.string.signup_twitter_not_available);
                return;
            }
        }

        ElrenoLogger.showGenericError(this, t);
    }

    @Override
    public void onUnauthorizedError(Throwable t) {
        // No special cases here: progress is hidden and the generic error is shown.
        hideProgress();
        ElrenoLogger.showGenericError(this, t);
    }

    @Override
    public void onAuthenticated() {
        // do nothing
    }

    @Override
    public void unauthenticated(Context context) {
        // do nothing
    }

    private void requestTabConfig() {
        // Uses the organization mnemonic and a stale-while-revalidate cache policy; this activity
        // is the Retrofit callback, so the answer lands in onResponse or onFailure.
        RetrofitConfigService service = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitConfigService.class);
        service.getLoginConfig(ElrenoConfig.organizationMnemonic(), CacheControl.DEFAULT_STALE_REVALIDATE).enqueue(this);
    }

    private void closeFacebookActiveSession() {
        LoginManager.getInstance().logOut();
    }

    private void authenticateFacebook(com.facebook.AccessToken accessToken) {
        showProgress();

        AuthenticationConnectionRequest connectionRequest = new AuthenticationConnectionRequest();
        connectionRequest.tokenProvider = new ReferenceTerm<>(AccountConnectionTokenProviderTypeCode.FACEBOOK);
        // Facebook sends its access token string, while Google below sends the server auth code.
        connectionRequest.token = accessToken.getToken();

        mAuthManager.authenticateConnection(this, connectionRequest, this);
    }

    private void authenticateGoogle(GoogleSignInAccount acct) {
        showProgress();

        AuthenticationConnectionRequest connectionRequest = new AuthenticationConnectionRequest();
        connectionRequest.tokenProvider = new ReferenceTerm<>(AccountConnectionTokenProviderTypeCode.GOOGLE);
        // Relies on the sign-in having been requested with a server auth code.
        connectionRequest.token = acct.getServerAuthCode();

        mAuthManager.authenticateConnection(this, connectionRequest, this);
    }

    @Override
    public void authenticated(Context context) {
        // The customer id and session token from the finished authentication are used to load the
        // account before the flow counts as complete.
        String accountId = mAuthManager.getAuthenticatedCustomerId();
        String sessionToken = mAuthManager.getSessionToken();
        AccountManager.getInstance(this).init(accountId, sessionToken, new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                if (response.isSuccessful()) {
                    // Removed before completing the flow, so this activity no longer receives
                    // authentication events.
                    mAuthManager.removeListener(SignInSelectionActivity.this);

                    mAuthManager.getAuthFlowManager().authenticationComplete(SignInSelectionActivity.this, true);
                } else {
                    // A non-success response is handled as a failure with a null throwable, so the
                    // error helper gets no exception to show.
                    this.onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                hideProgress();
                ElrenoLogger.showPrettyError(context, t, R.string.login_user_load_error);
            }
        });
    }

    @Override
    public void onResponse(Call<ConfigWrapper<LoginConfig>> call, Response<ConfigWrapper<LoginConfig>> response) {
        if (response.isSuccessful()){
            // Looked up by tag first, so a response arriving after the fragment already exists,
            // for example one restored after recreation, does not add a second copy.
            SignInSelectionFragment fragment = (SignInSelectionFragment) getSupportFragmentManager().findFragmentByTag(SIGN_IN_SELECTION_FRAG);
            if (fragment == null) {
                fragment = SignInSelectionFragment.newInstance(response.body().config, mIsLogin);

                // commitAllowingStateLoss lets the add go through even if the response arrives
                // after the activity state was saved.
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(
                                R.id.signInContainer, fragment,
                                SIGN_IN_SELECTION_FRAG)
                        .commitAllowingStateLoss();
            }
            // The commit runs later, so onCreateView may not have run yet. Both this setter and
            // onCreateView therefore try to register the callbacks.
            fragment.setFacebookCallbacks(mFacebookCallbackManager, mFacebookCallback);
        } else {
            // A non-success config response is handled like a network failure.
            this.onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<ConfigWrapper<LoginConfig>> call, Throwable t) {
        // Without a login config there are no buttons to show, so the screen is closed after the
        // error.
        ElrenoLogger.showPrettyError(this, t, R.string.login_config_error);
        finish();
    }
}
