/*
 * Builds the sign-in or sign-up button list from a LoginConfig and starts the matching provider
 * flow when a button is tapped. newInstance stores the config and the mode in the arguments.
 * onCreateView reads them, maps each button group to a vertical layout with an optional header,
 * and adds the groups in config order. Each styled button carries its LoginButtonTypeCode as its
 * tag, and onClick switches on that tag. Facebook sign-in goes through a hidden LoginButton that
 * is clicked in code. Its callbacks come from the host activity through setFacebookCallbacks,
 * which may run before or after onCreateView, so whichever runs second registers them.
 */
package elreno.module.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.LoginButtonList;
import com.sportinginnovations.elreno.fan360.config.LoginButtonTypeCode;
import com.sportinginnovations.elreno.fan360.config.LoginConfig;
import com.sportinginnovations.elreno.fan360.config.ElrenoLoginButton;

import java.util.Arrays;
import java.util.List;

import elreno.ElrenoConfig;
import elreno.domain.ElrenoGACategory;
import elreno.java8.ElrenoStream;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.module.BaseModuleFragment;
import elreno.module.main.ElrenoLogger;
import elreno.service.ElrenoError;
import elreno.util.ColorUtil;
import elreno.util.GoogleSignInManager;
import elreno.util.TwitterUtil;

public class SignInSelectionFragment extends BaseModuleFragment implements Button.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    // Facebook.
    private CallbackManager mFacebookCallbackManager;
    private FacebookCallback<LoginResult> mFacebookCallback;
    /**
     * Never added to the layout; it exists only to be clicked in code from onClick.
     */
    private LoginButton mFacebookLoginButton;

    // Bundle keys.
    protected static final String LOGIN_CONFIG_KEY = "LOGIN_CONFIG";
    protected static final String IS_LOGIN_KEY = "IS_LOGIN_KEY";
    /**
     * Looked up by name at runtime. If it can't be loaded or constructed, the GALROTRO button is
     * left out.
     */
    protected static final String SEAT_GEEK_BUTTON_CLASS_NAME = "elreno.module.galrotro.ElrenoGalroTroSignInButton";

    /**
     * Read from the arguments in onCreateView; picks the page that supplies the button groups.
     */
    protected LoginConfig mLoginConfig;
    private boolean mIsLogin;

    private GoogleSignInManager mGoogleSignInManager;

    /**
     * Config and mode travel in the arguments, so they are read again when the fragment is
     * recreated.
     */
    public static SignInSelectionFragment newInstance(LoginConfig config, boolean isLogin) {
        SignInSelectionFragment fragment = new SignInSelectionFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(LOGIN_CONFIG_KEY, config);
        bundle.putBoolean(IS_LOGIN_KEY, isLogin);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mLoginConfig = getArguments().getParcelable(LOGIN_CONFIG_KEY);
            mIsLogin = getArguments().getBoolean(IS_LOGIN_KEY);
        }

        View view = inflater.inflate(R.layout.new_sign_in_selection_fragment, container, false);

        LinearLayout layoutContainer = view.findViewById(R.id.signInButtonsContainer);

        // mIsLogin true uses loginPage, false uses signupPage.
        List<LoginButtonList> configs = mIsLogin ? mLoginConfig.loginPage : mLoginConfig.signupPage;

        ElrenoStream.of(configs)
                .map(this::mapConfigToLayout)
                .forEach(layoutContainer::addView);

        // This fragment is the connection failure listener, so Google client errors reach
        // onConnectionFailed.
        mGoogleSignInManager = new GoogleSignInManager(getAppCompatActivity(), this);

        // the callbacks may not be set yet, so check them for null before registering

        mFacebookLoginButton = new LoginButton(getActivity());
        mFacebookLoginButton.setVisibility(View.GONE);
        // Read permissions come from the app config and apply to the hidden button's login.
        mFacebookLoginButton.setReadPermissions(Arrays.asList(ElrenoConfig.facebookPermissions()));
        // Registers only when setFacebookCallbacks has already run; otherwise that setter
        // registers once it is called.
        if (mFacebookCallback != null && mFacebookCallbackManager != null) {
            mFacebookLoginButton.registerCallback(mFacebookCallbackManager, mFacebookCallback);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        // The tag is the LoginButtonTypeCode set in styleButton. GALROTRO has no case here, so a
        // tap with that type does nothing in this listener.
        LoginButtonTypeCode code = (LoginButtonTypeCode) view.getTag();

        switch (code) {
            case FACEBOOK:
                FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(), R.string.ga_sign_in, ElrenoGACategory.LOGIN, R.string.sign_in_type_facebook);
                if (mFacebookLoginButton != null) {
                    mFacebookLoginButton.performClick();
                }
                break;
            case TWITTER:
                FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(), R.string.ga_sign_in, ElrenoGACategory.LOGIN, R.string.sign_in_type_twitter);
                // Progress is shown before the Twitter screen opens; the host activity hides it
                // once the result comes back.
                showProgress();
                TwitterUtil.signInTwitter(getActivity());
                break;
            case EMAIL:
                Intent intent;
                // Only the sign-up branch sends an analytics event, with 0 as its label.
                if (mIsLogin) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                } else {
                    FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(), R.string.ga_sign_up, ElrenoGACategory.LOGIN, 0);
                    intent = new Intent(getActivity(), SignUpActivity.class);
                }
                startActivity(intent);
                break;
            case GOOGLE:
                FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(), R.string.ga_sign_in, ElrenoGACategory.LOGIN, R.string.sign_in_type_google);
                mGoogleSignInManager.signInClicked();
                break;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        hideProgress();
        // The int code is concatenated straight onto the message, so code 7 with message "x" shows
        // "7x".
        ElrenoLogger.showGenericError(getActivity(), connectionResult.getErrorCode() + connectionResult.getErrorMessage());
    }

    /**
     * One vertical layout per button group, holding the header first and then the buttons in
     * config order.
     */
    private LinearLayout mapConfigToLayout(LoginButtonList loginButtonList) {
        LinearLayout loginButtonContainer = new LinearLayout(getContext());
        loginButtonContainer.setOrientation(LinearLayout.VERTICAL);

        // inflate header, if one exists.
        if (!TextUtils.isEmpty(loginButtonList.header)) {
            inflateHeader(loginButtonContainer, loginButtonList.header, loginButtonList.headerTextColor);
        }

        // Buttons failing hasValidData are never created. A null from getButton, a GALROTRO button
        // that couldn't be built, is dropped. A group may end up with only its header, or empty.
        ElrenoStream.of(loginButtonList.buttons)
                .filter(ElrenoLoginButton::hasValidData)
                .map(loginButton -> getButton(loginButtonContainer, loginButton))
                .filter(btn -> btn != null)
                .forEach(loginButtonContainer::addView);

        return loginButtonContainer;
    }

    private void inflateHeader(ViewGroup container, String headername, String headerTextColor) {
        TextView buttonHeader = (TextView) getLayoutInflater().inflate(R.layout.login_button_header, container, false);
        buttonHeader.setText(headername);

        if (!TextUtils.isEmpty(headerTextColor)) {
            buttonHeader.setTextColor(ColorUtil.getColorFromHexString(headerTextColor));
        }

        container.addView(buttonHeader);
    }

    /**
     * Returns the button wrapped in a FrameLayout from the container layout, or null when a
     * GALROTRO button can't be created, which the caller drops.
     */
    protected View getButton(ViewGroup parent, ElrenoLoginButton loginConfig) {
        FrameLayout container = (FrameLayout) getLayoutInflater().inflate(R.layout.sign_in_button_container, parent, false);
        Button button = null;

        switch (loginConfig.type) {
            case GOOGLE:
                // Google uses its own style attribute; all other styled types share
                // loginButtonStyle.
                button = new Button(getActivity(), null, R.attr.googleLoginButtonStyle);
                styleButton(loginConfig, button);
                break;
            case GALROTRO:
                try {
                    // This button is not styled here and gets no tag or click listener, so onClick
                    // never handles it.
                    button = createGalroTroButton();
                } catch (ElrenoError e){
                    ElrenoLogger.showDebugMessage(getActivity(), e);
                    return null;
                }
                break;
            default:
                button = new Button(getActivity(), null, R.attr.loginButtonStyle);
                styleButton(loginConfig, button);
                break;
        }

        // The ID is set for every kind of button; a type without a case gets -1.
        button.setId(getButtonId(loginConfig.type));
        container.addView(button);

        return container;
    }

    private void styleButton(ElrenoLoginButton loginConfig, Button button) {
        if (!TextUtils.isEmpty(loginConfig.name)) button.setText(loginConfig.name);
        if (!TextUtils.isEmpty(loginConfig.textColor)) button.setTextColor(ColorUtil.getColorFromHexString(loginConfig.textColor));
        // mutate gives this button its own drawable copy, so the MULTIPLY tint does not spread to
        // other views sharing the same background.
        if (!TextUtils.isEmpty(loginConfig.backgroundColor)) button.getBackground().mutate().setColorFilter(
                ColorUtil.getColorFromHexString(loginConfig.backgroundColor), PorterDuff.Mode.MULTIPLY);

        // onClick reads this tag to pick the flow, so a button without it would fail the switch.
        button.setTag(loginConfig.type);
        button.setOnClickListener(this);
    }

    private int getButtonId(LoginButtonTypeCode code) {
        switch (code) {
            case FACEBOOK:
                return R.id.signInFacebookButton;
            case TWITTER:
                return R.id.signInTwitterButton;
            case EMAIL:
                return R.id.signInEmailButton;
            case GOOGLE:
                return R.id.signInGoogleButton;
            case GALROTRO:
                return R.id.signInGalroTroButton;
            default:
                return -1;
        }
    }

    /**
     * Loaded by name, so this fragment needs no compile-time link to that button class.
     */
    private Button createGalroTroButton() throws ElrenoError {
        try {
            // Needs a public constructor taking a Context. Any failure, including a class that is
            // not a Button, is wrapped in ElrenoError.
            return (Button) Class.forName(SEAT_GEEK_BUTTON_CLASS_NAME).getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e){
            throw new ElrenoError(e);
        }
    }

    /**
     * Called by the host activity once the login config arrives; registers right away only if
     * onCreateView already created the hidden button.
     */
    public void setFacebookCallbacks(CallbackManager callbackManager, FacebookCallback<LoginResult> facebookCallback) {
        mFacebookCallbackManager = callbackManager;
        mFacebookCallback = facebookCallback;

        if (mFacebookLoginButton != null) {
            mFacebookLoginButton.registerCallback(mFacebookCallbackManager, mFacebookCallback);
        }
    }
}
