/*
 * Shows a full-screen light effect. A foreground view in the primary color fades out to reveal a
 * background view in the secondary color, then fades back in, repeating without end. An optional
 * sponsor logo is shown and the window brightness is forced to full. newInstance packs the config
 * and colors into arguments, and parseArguments reads the duration, logo URL and analytics screen
 * name from them. onResume builds and starts a new animator each time, and onPause cancels it, so
 * the animation runs only while resumed.
 */
package elreno.module.lightUp;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sportinginnovations.elreno.core.R;

import elreno.manager.FirebaseAnalyticsManager;
import elreno.module.BaseModuleFragment;
import elreno.module.main.ElrenoLogger;
import elreno.util.ColorUtil;
import elreno.view.AbstractAssetImageView;

public class LightUpFragment extends BaseModuleFragment {

    public static final String PRIMARY_COLOR = "primaryColor";
    public static final String SECONDARY_COLOR = "secondaryColor";

    private String mPrimaryColor;
    private String mSecondaryColor;

    private View mForegroundView;
    private View mBackgroundView;

    private ObjectAnimator mAnimator;
    /**
     * The duration comes from the config in milliseconds and covers one whole fade-out and fade-in
     * cycle. It stays 0 when no config was passed.
     */
    private int mDuration;
    private AbstractAssetImageView mSponsorImage;
    /**
     * Cleared once the logo load is requested, so later resumes do not load it again.
     */
    private String mSponsorImageUrl;
    private View mSponsorLayout;

    public static LightUpFragment newInstance(LightUpConfig config, String primaryColor, String secondaryColor) {
        LightUpFragment fragment = new LightUpFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(LightUpActivity.CONFIG_KEY, config);
        bundle.putString(PRIMARY_COLOR, primaryColor);
        bundle.putString(SECONDARY_COLOR, secondaryColor);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.light_up_activity, container, false);

        mForegroundView = v.findViewById(R.id.foregroundView);
        mBackgroundView = v.findViewById(R.id.backgroundView);
        mSponsorImage = v.findViewById(R.id.sponsorLogoImage);
        mSponsorLayout = v.findViewById(R.id.sponsorLogoLayout);

        return v;
    }

    @Override
    public void parseArguments(Bundle arguments) {
        super.parseArguments(arguments);
        // Without a config, the duration stays 0, no logo is shown and no screen name is reported.
        if (arguments != null) {
            if (arguments.containsKey(LightUpActivity.CONFIG_KEY)) {
                LightUpConfig config = arguments.getParcelable(LightUpActivity.CONFIG_KEY);
                if (config != null) {
                    mDuration = config.getLightDurationMs();
                    mSponsorImageUrl = config.getSponsorLogo();
                    // The analytics screen is set only when the config names one.
                    if (!TextUtils.isEmpty((config.getGaLightUpScreenName()))) {
                        FirebaseAnalyticsManager.getInstance(getContext())
                                .setFirebaseCurrentScreen(getActivity(), config.getGaLightUpScreenName());
                    }
                }
            }

            if (arguments.containsKey(PRIMARY_COLOR)) {
                mPrimaryColor = arguments.getString(PRIMARY_COLOR);
                // An empty color only shows a generic error; the value is still stored and used by
                // initAnimation.
                if (TextUtils.isEmpty(mPrimaryColor)) {
                    ElrenoLogger.showGenericError(getContext(),
                            "Unable to parse primary color, cannot show light up");
                }
            }

            if (arguments.containsKey(SECONDARY_COLOR)) {
                mSecondaryColor = arguments.getString(SECONDARY_COLOR);
                if (TextUtils.isEmpty(mSecondaryColor)) {
                    ElrenoLogger.showGenericError(getContext(),
                            "Unable to parse secondary color, cannot show light up");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new animator is built on every resume, replacing the one that onPause cancelled.
        initAnimation();

        // The logo is requested only if the image has no result yet.
        if (mSponsorImageUrl != null && !mSponsorImage.hasResult()) {
            setSponsorImageUrl(mSponsorImageUrl);
            mSponsorImageUrl = null;
        }

        // If the view is already attached, brightness is set at once. Otherwise a listener applies
        // it on attachment. That listener is never removed, so each later attach applies it again.
        if (mForegroundView.isAttachedToWindow()) {
            setScreenFullBrightness();
        } else if (getActivity() != null) {
            mForegroundView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    setScreenFullBrightness();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // no action taken
                }
            });
        }
    }

    private void setScreenFullBrightness() {
        if (getActivity() != null) {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            // BRIGHTNESS_OVERRIDE_FULL sets this window to maximum brightness without changing the
            // system setting.
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
            this.getActivity().getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops the infinite repeat so the animation does not run while paused.
        mAnimator.cancel();
        mForegroundView.clearAnimation();
    }

    private void initAnimation() {
        int primary = ColorUtil.getColorFromHexString(mPrimaryColor);
        int secondary = ColorUtil.getColorFromHexString(mSecondaryColor);

        mForegroundView.setBackgroundColor(primary);
        mBackgroundView.setBackgroundColor(secondary);

        // The keyframes go from alpha 1 (primary color) to 0 (secondary color fully visible) and
        // back to 1. Each repeat therefore starts where the last one ended, with no jump.
        mAnimator = ObjectAnimator.ofFloat(
                mForegroundView,
                View.ALPHA,
                1,
                0,
                1
        );
        mAnimator.setDuration(mDuration);
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // The interpolator spans the whole cycle, so motion is slow at the opaque ends and fastest
        // near the middle.
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.start();
    }

    private void setSponsorImageUrl(String url) {
        if (mSponsorImage != null) {
            // The sponsor layout becomes visible only after a successful load; a failed or
            // cancelled load leaves it as the layout defines it.
            mSponsorImage.setImageLoadingListener(new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // no action taken
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // no action taken
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    mSponsorLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    // no action taken
                }
            });
            mSponsorImage.loadExternalAsset(url);
        }
    }
}
