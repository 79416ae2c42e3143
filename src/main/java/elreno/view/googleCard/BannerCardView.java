/*
 * Banner card that shows a communication's image or video and follows the descriptor's navigation
 * link when tapped. The base constructor inflates the banner layout into the card, and initialize
 * loads the image and builds the click listener from the data. onCardClicked either expires a
 * stale card or fires that listener, logs an analytics event and marks the communication clicked
 * both locally and on the server.
 */
package elreno.view.googleCard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.BaseCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.enums.CustomerCommunicationStatusTypeCode;

import java8.util.Objects;

import elreno.domain.ElrenoGACategory;
import elreno.manager.AuthenticationManager;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.module.video.ElrenoExoPlayerView;
import elreno.service.retrofit.RetrofitCommunicationService;
import elreno.service.retrofit.callback.ElrenoEmptyRetrofitCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.ViewDescriptorUtils;
import elreno.view.AbstractAssetImageView;

public class BannerCardView extends ExpirableCommunicationCardView<BaseCommRowDescriptor> {

    private final AbstractAssetImageView mBannerImage;

    private ElrenoExoPlayerView mElrenoExoPlayer;

    private View.OnClickListener mClickListener;

    public BannerCardView(Context context) {
        this(context, null);
    }

    public BannerCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBannerImage = findViewById(R.id.bannerImage);
        mBannerImage.setRetainImage(true);
        mElrenoExoPlayer = findViewById(R.id.communicationVideo);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.banner_card_view;
    }

    @Override
    protected ElrenoExoPlayerView getExoPlayer() {
        return mElrenoExoPlayer;
    }

    /**
     * Both the click handler and initialize use this same check on extraAction, so a card without
     * a valid link ignores taps.
     */
    private boolean hasValidLink() {
        return ViewDescriptorUtils.isValidNavigation(getData().extraAction);
    }

    @Override
    public void onCardClicked() {

        // do nothing if no link to take action on
        if (!hasValidLink()) {
            return;
        }

        // An expired card is expired instead of navigated, so no link, analytics event or status
        // update happens for it.
        if (isCommunicationCardExpired()) {
            expireCommunicationCard();
        } else { // navigate them to the link
            if (mClickListener != null) {
                mClickListener.onClick(this);
            }

            FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(), R.string.ga_follow_link, ElrenoGACategory.COMMUNICATION, R.string.ga_banner_label);

            // set the status to clicked if comm has never been clicked before
            ReferenceTerm status = getData().status;
            // A null status is never updated, and a status already CLICKED skips the request, so
            // repeated taps send at most one update while the key stays CLICKED.
            if (status != null && status.key != CustomerCommunicationStatusTypeCode.CLICKED) {
                // optimistically set to clicked
                status.key = CustomerCommunicationStatusTypeCode.CLICKED;
                // The key is changed before the request is enqueued and is not reverted here if
                // the request fails.
                RetrofitCommunicationService retrofitCommunicationService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitCommunicationService.class);
                // persist the click too
                retrofitCommunicationService
                        .updateCommunicationStatus(AuthenticationManager.getInstance(getContext()).getAuthenticatedCustomerId(), getData().commId, getData().status.key)
                        .enqueue(new ElrenoEmptyRetrofitCallback());
            }
        }
    }

    @Override
    protected boolean shouldUpdate(BaseCommRowDescriptor oldDescriptor, BaseCommRowDescriptor newDescriptor) {
        // Compares whole descriptors through their equals, unlike the communication card, which
        // compares selected fields.
        return !Objects.equals(oldDescriptor, newDescriptor);
    }

    @Override
    protected void initialize() {
        super.initialize();
        mBannerImage.loadExternalAsset(getData().imageUrl);

        if (ViewDescriptorUtils.isValidNavigation(getData().extraAction)) {
            mClickListener = ViewDescriptorUtils.generateNavigation(getContext(), getData().extraAction);
        }

        // Either the video or the image is shown, never both; the image is still loaded even when
        // the video replaces it.
        if (hasVideo()) {
            mBannerImage.setVisibility(GONE);
        } else {
            mBannerImage.setVisibility(VISIBLE);
        }
    }

    @Override
    protected boolean isValidObject(BaseCommRowDescriptor descriptor) {
        return descriptor != null && descriptor.hasValidData();
    }

    @Override
    public boolean isClickable() {
        // Returning a constant is what makes the base constructor attach the click listener to the
        // content container. It works there because it reads no field of this class, none of which
        // are set yet during super construction.
        return true;
    }

    @Override
    protected void updateContentMarginsForParams(ViewGroup.LayoutParams params) {
        // no op
    }
}
