/*
 * Sign-in button that takes its OAuthClient from the SDK's Dagger component on construction,
 * applies a fixed look, and on click finds the hosting Activity and starts the OAuth flow with it.
 * The constructor hands the component to SdkNotInitializedException.throwIfNull before injecting.
 * A click with no Activity behind the context throws IllegalStateException.
 */
package com.galrotro.android.sdk.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;

import com.galrotro.android.sdk.api.R;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.dagger.SdkComponentManager;
import com.galrotro.android.sdk.util.SdkNotInitializedException;
import com.galrotro.android.ui.utilities.ViewUtils;

import javax.inject.Inject;

/**
 * GalroTro sign in button that will start sign in with GalroTro flow.
 *
 * @see OAuthClient#beginOAuth(Activity)
 */
public class GalroTroSignInButton extends AppCompatButton {

    /**
     * Null until initButton injects it; the click listener depends on it, which is why injection
     * runs first in the constructor.
     */
    @Inject OAuthClient oAuthClient;

    public GalroTroSignInButton(Context context) {
        this(context, null, androidx.appcompat.R.attr.buttonStyle);
    }

    public GalroTroSignInButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, androidx.appcompat.R.attr.buttonStyle);
    }

    /**
     * The one- and two-argument constructors fall back to the AppCompat buttonStyle attribute as
     * the default style.
     */
    public GalroTroSignInButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initButton();
        initStyle();
        initClick();
    }

    private void initButton() {
        SdkComponent sdkComponent = SdkComponentManager.getSdkComponent();
        SdkNotInitializedException.throwIfNull(sdkComponent);
        sdkComponent.inject(this);
    }

    private void initStyle() {
        // Padding derives from a 4dp unit, 12dp vertical and 16dp horizontal; at density 2.0 the
        // unit is 8px, giving 24px top and bottom, 32px left and right, and 24px between logo and
        // text. The int cast drops any fractional pixel.
        int unit = (int) ViewUtils.dpToPx(getContext(), 4f);
        int vertical = unit * 3;
        int horizontal = unit * 4;
        setPadding(horizontal, vertical, horizontal, vertical);
        setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.sge_sign_in_background));
        setTextColor(Color.WHITE);
        setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(getContext(), R.drawable.sge_ic_sg_logo), null, null, null);
        setCompoundDrawablePadding(vertical);
    }

    private void initClick() {
        setText(R.string.sge_sign_in_button_text);

        // The Activity is looked up at click time, not at construction, so a missing Activity only
        // shows up when the button is clicked.
        setOnClickListener((view) -> {
            Activity activity = unwrap(getContext());

            if (activity == null) {
                throw new IllegalStateException(GalroTroSignInButton.class.getSimpleName() + " must be added to an Activity, context was: " + getContext());
            }

            oAuthClient.beginOAuth(activity);
        });
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until an Activity appears, and returns
     * null once it reaches a context that is not a wrapper, for example under an application
     * context.
     */
    private static Activity unwrap(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        while (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }
}
