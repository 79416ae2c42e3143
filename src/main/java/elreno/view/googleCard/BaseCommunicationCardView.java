/*
 * Communication card that shows an image or video, a title, a relative timestamp, an optional
 * description and expiry, and a like toggle. initialize resets the reused views, sizes the image
 * to a 3:2 box once its width is known, and binds the descriptor's fields. Subclasses fill the
 * description and expiry through the protected setters, which throw if the views were not found.
 * Ticking the like box sends a like or unlike request, and a successful reply replaces the
 * descriptor's likes and rebinds the box. updateTimestamp refreshes the relative date without a
 * full rebind.
 */
package elreno.view.googleCard;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.CommunicationLikesDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.InfoCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.enums.CustomerCommunicationStatusTypeCode;

import java8.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.OS;
import elreno.domain.Action;
import elreno.manager.AuthenticationManager;
import elreno.module.main.ElrenoLogger;
import elreno.module.video.ElrenoExoPlayerView;
import elreno.module.video.ElrenoVideoViewListener;
import elreno.service.ElrenoError;
import elreno.service.retrofit.RetrofitCommunicationService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.view.ReadMoreTextView;
import elreno.view.aspectRatio.AspectRatioImageView;

/**
 * Base view to display communications
 */
public abstract class BaseCommunicationCardView<T extends InfoCommRowDescriptor> extends ExpirableCommunicationCardView<T> implements CardTimestampUpdate, ElrenoVideoViewListener {

    protected AspectRatioImageView mCommImage;
    protected TextView mCommTitle;
    protected ReadMoreTextView mCommDescription;
    protected TextView mCommDate;
    protected TextView mCommExpiryDash;
    protected TextView mCommExpiry;
    private CheckBox mLikesCheckBox;

    private ElrenoExoPlayerView mElrenoExoPlayer;

    private CustomerCommunicationStatusTypeCode mStatus;
    /**
     * Becomes true once initCommunicationImage has fixed the image height; setAssetImage then lays
     * the image out again before loading.
     */
    private boolean mHasInitializedImageView = false;

    public BaseCommunicationCardView(Context context) {
        this(context, null);
    }

    public BaseCommunicationCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCommunicationCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mCommImage = findViewById(R.id.communicationImage);
        mCommTitle = findViewById(R.id.communicationTitle);
        mCommDescription = findViewById(R.id.readMoreDescription);
        mCommDate = findViewById(R.id.communicationDate);
        mCommExpiryDash = findViewById(R.id.communicationExpiryDash);
        mCommExpiry = findViewById(R.id.communicationExpiry);
        mLikesCheckBox = findViewById(R.id.likesTextView);
        mElrenoExoPlayer = findViewById(R.id.communicationVideo);
        mCommImage.setRetainImage(true);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.communication_card_view;
    }

    @Override
    protected void initialize() {
        super.initialize();

        // reset to be invisible
        mCommImage.setVisibility(GONE);
        // Card views can be rebound to new data, so optional parts start hidden and become visible
        // again only through the setters subclasses call.
        mCommDescription.setVisibility(GONE);
        mCommExpiryDash.setVisibility(GONE);
        mCommExpiry.setVisibility(GONE);

        mCommDescription.setText("");
        mCommExpiry.setText("");

        // Size the image view now if it has been laid out, otherwise wait for the first layout pass.
        if (mCommImage.getHeight() == 0 || mCommImage.getWidth() == 0) {
            // Before the first layout the width is 0, so the listener retries on each global
            // layout pass until the width is positive, sizes the image once and then unregisters
            // itself.
            mCommImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onGlobalLayout() {
                    if (mCommImage.getWidth() > 0) {
                        initCommunicationImage();
                        mCommImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            initCommunicationImage();
        }

        InfoCommRowDescriptor comm = getData();
        mStatus = comm.status != null ? comm.status.key : null;

        // With no image URL the image view stays hidden from the reset above.
        if (comm.imageUrl != null) {
            setAssetImage(comm.imageUrl);
        }

        // A video takes the image's place, so the image is hidden even if a URL was just loaded
        // into it.
        if (hasVideo()) {
            mCommImage.setVisibility(GONE);
        }

        setTitle(comm.title);
        setTimestamp(comm.relativeStartDateStr);

        initCommLikes(comm.likes);
    }

    /**
     * Method that allows for exo players in subclasses.
     *
     * @return the exo player used in this view
     */
    @Override
    protected ElrenoExoPlayerView getExoPlayer() {
        return mElrenoExoPlayer;
    }

    private void initCommunicationImage() {
        // This hardcodes the aspect ratio (width * 2 / 3) of the image and does not accommodate for dynamic image sizes.
        int adjustedHeight = (int) (mCommImage.getWidth() / 3f * 2f);

        // Ensure the container view is set to the correct height, in order to preserve the aspect ratio.
        ViewGroup.LayoutParams params = mCommImage.getLayoutParams();
        // Example: a laid-out width of 600 px gives 600 / 3 * 2 = 400 px, which goes both to the
        // layout params and to the view's desired height.
        params.height = adjustedHeight;
        mCommImage.setLayoutParams(params);
        mCommImage.setDesiredHeight(adjustedHeight);

        mHasInitializedImageView = true;
    }

    private void initCommLikes(CommunicationLikesDescriptor likes) {
        if (likes != null) {
            // The listener is removed before setChecked so that restoring the stored like state
            // does not fire toggleCommReaction and send a request; it is attached again
            // afterwards.
            mLikesCheckBox.setOnCheckedChangeListener(null);
            mLikesCheckBox.setVisibility(VISIBLE);
            mLikesCheckBox.setText(String.valueOf(likes.total));
            mLikesCheckBox.setChecked(likes.liked);
            mLikesCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> toggleCommReaction(isChecked));
        } else {
            // Without likes data the toggle is hidden, which also means toggleCommReaction is only
            // reachable when likes is non-null.
            mLikesCheckBox.setVisibility(GONE);
        }
    }

    protected void setAssetImage(String assetUrl) {
        if (mCommImage != null) {
            mCommImage.setVisibility(VISIBLE);
            // Once sized, the image is laid out again at the card's measured size before the asset
            // loads.
            if (mHasInitializedImageView) {
                mCommImage.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
            }
            mCommImage.loadExternalAsset(assetUrl);
        } else {
            throw new IllegalStateException("Trying to set image before layout is complete");
        }
    }

    protected void setTitle(String title) {
        if (mCommTitle != null) {
            mCommTitle.setText(title);
        } else {
            throw new IllegalStateException("Trying to set title before layout is complete");
        }
    }

    protected void setDescription(String description, boolean noReadMore) {
        if (mCommDescription != null) {
            // noReadMore is passed straight to setHideReadMore, and the description becomes
            // visible whatever text is given.
            mCommDescription.setHideReadMore(noReadMore);
            mCommDescription.setVisibility(View.VISIBLE);
            mCommDescription.setText(description);
        } else {
            throw new IllegalStateException("Trying to set description before layout is complete");
        }
    }

    protected void setTimestamp(String relativeTimestamp) {
        if (mCommDate != null) {
            mCommDate.setText(relativeTimestamp);
        } else {
            throw new IllegalStateException("Trying to set timestamp before layout is complete");
        }
    }

    protected void setExpiryText(String text, int color) {
        if (mCommExpiry != null) {
            // show the dash as not everyone gets an expiry
            mCommExpiryDash.setVisibility(View.VISIBLE);
            mCommExpiry.setVisibility(View.VISIBLE);

            mCommExpiry.setText(text);
            mCommExpiry.setTextColor(color);
        } else {
            throw new IllegalStateException("Trying to set expiry text before layout is complete");
        }
    }

    /**
     * Kept as empty hooks; overriding or calling them has no effect in this class.
     */
    protected void clearInlineAction() {
    }

    @Deprecated
    protected void setInlineAction(Action action) {
    }

    private void toggleCommReaction(boolean liked) {
        String authenticatedCustomerId = AuthenticationManager.getInstance(getContext()).getAuthenticatedCustomerId();
        RetrofitCommunicationService retrofitCommunicationService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitCommunicationService.class);
        // A request is sent only when the checked state differs from the stored likes.liked, so a
        // box that already matches the data produces no call and no haptic feedback.
        if (liked && !getData().likes.liked) {
            retrofitCommunicationService
                    .likeComm(authenticatedCustomerId, getData().commId)
                    .enqueue(createLikeCallback(true));
            if (OS.hasMarshmallowLevel23()) {
                performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
            }
        } else if (!liked && getData().likes.liked) {
            retrofitCommunicationService
                    .unlike(authenticatedCustomerId, getData().commId)
                    .enqueue(createLikeCallback(false));
            if (OS.hasMarshmallowLevel23()) {
                performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
            }
        }
    }

    /**
     * The stored likes are not changed when the box is ticked, only when the server replies
     * successfully.
     */
    private Callback<CommunicationLikesDescriptor> createLikeCallback(final boolean wantsToLike) {
        return new Callback<CommunicationLikesDescriptor>() {
            @Override
            public void onResponse(Call<CommunicationLikesDescriptor> call, Response<CommunicationLikesDescriptor> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The reply's liked flag is overwritten with the requested state, needsUpdated
                    // is set on the descriptor, and initCommLikes rebinds the count and checkbox
                    // from the new likes.
                    response.body().liked = wantsToLike;
                    getData().needsUpdated = true;
                    getData().likes = response.body();
                    initCommLikes(getData().likes);
                } else {
                    // A non-2xx status or an empty body is routed to onFailure with an ElrenoError
                    // built from the HTTP code, so both paths end in the same generic error
                    // display.
                    onFailure(call, new ElrenoError(response.code()));
                }
            }

            @Override
            public void onFailure(Call<CommunicationLikesDescriptor> call, Throwable t) {
                ElrenoLogger.showGenericError(getContext(), t);
            }
        };
    }

    @Override
    protected boolean shouldUpdate(T oldDescriptor, T newDescriptor) {
        // Only the id, image URL, extra action and likes count here; for example, a changed title
        // or status with the same id, image, action and likes returns false.
        return !Objects.equals(oldDescriptor.commId, newDescriptor.commId) ||
                !Objects.equals(oldDescriptor.imageUrl, newDescriptor.imageUrl) ||
                !Objects.equals(oldDescriptor.extraAction, newDescriptor.extraAction) ||
                !Objects.equals(oldDescriptor.likes, newDescriptor.likes);
    }

    @Override
    public boolean isClickable() {
        // Always true, so the base constructor wires the card click listener onto the content
        // container.
        return true;
    }

    @Override
    protected void updateContentMarginsForParams(ViewGroup.LayoutParams params) {
        // no op
    }

    @Override
    public void updateTimestamp() {
        // Guards against a card that has not been bound to data yet; otherwise it rewrites only
        // the date text from relativeStartDateStr.
        if (getData() != null) {
            setTimestamp(getData().relativeStartDateStr);
        }
    }
}
