/*
 * Fills a detail view with one communication: its title, description, timestamp, like count and
 * exactly one of a video, a square image or plain padding. The host calls setCommunication after
 * the view is inflated, because every setter writes into views found in afterViewCreated. Toggling
 * the likes checkbox sends a like or unlike request, and the response rewrites the stored likes
 * and the checkbox. Pause, resume and destroy are forwarded to the embedded player, and the
 * Actionable methods drive a single action button.
 */
package elreno.module.dimension.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.CommunicationLikesDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.InfoCommRowDescriptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.OS;
import elreno.domain.Action;
import elreno.manager.AuthenticationManager;
import elreno.module.BaseModuleFragment;
import elreno.module.main.ElrenoLogger;
import elreno.module.video.ElrenoExoPlayerView;
import elreno.service.ElrenoError;
import elreno.service.retrofit.RetrofitCommunicationService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.view.aspectRatio.AspectRatioImageView;
import elreno.view.card.Actionable;

/**
 * Subclasses supply the layout, which must contain every id looked up in afterViewCreated.
 */
public abstract class BaseCommunicationDetailFragment extends BaseModuleFragment implements Actionable {

    protected TextView mCommTimestamp;
    protected InfoCommRowDescriptor mCommunication;
    protected Button mCommActionBtn;
    protected TextView mCommDescription;
    protected TextView mCommTitle;
    protected AspectRatioImageView mCommImage;
    protected View mCommNoImagePadding;
    private CheckBox mLikesCheckBox;
    private ElrenoExoPlayerView mElrenoExoPlayerView;

    private boolean mHasButtonAnimated = false;
    /**
     * Set in onPause so that onResume resumes the player only after a real pause, not on the first
     * resume.
     */
    private boolean mPlayerPaused = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here because the fragment manager attaches the returned view
        // itself.
        View v = inflater.inflate(getFragmentLayoutId(), container, false);
        afterViewCreated(v);
        return v;
    }

    /**
     * Subclasses that override this should call super, since every other method here uses the
     * views it looks up.
     */
    protected void afterViewCreated(View v) {
        mCommImage = v.findViewById(R.id.communicationDetailImage);
        mCommNoImagePadding = v.findViewById(R.id.communicationDetailNoImagePadding);
        mCommTitle = v.findViewById(R.id.communicationDetailTitle);
        mCommDescription = v.findViewById(R.id.communicationDetailDescription);
        mCommTimestamp = v.findViewById(R.id.communicationDetailTimestamp);
        mCommActionBtn = v.findViewById(R.id.communicationDetailAction);
        mLikesCheckBox = v.findViewById(R.id.likesTextView);
        mElrenoExoPlayerView = v.findViewById(R.id.elrenoExoPlayerView);

        // The listener also fires when initCommLikes calls setChecked, but toggleCommReaction
        // sends nothing when the new state equals mCommunication.likes.liked, so syncing the
        // checkbox from data never repeats a request.
        mLikesCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> toggleCommReaction(isChecked));
        mCommImage.setTransition(false);

    }

    protected abstract int getFragmentLayoutId();

    public void setDescription(String description) {
        // Null or empty text hides the description instead of leaving a blank gap; setTimestamp
        // follows the same rule.
        if (!TextUtils.isEmpty(description)) {
            mCommDescription.setVisibility(View.VISIBLE);
            mCommDescription.setText(description);
        } else {
            mCommDescription.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        mCommTitle.setText(title);
    }

    public void setTimestamp(String timestamp) {
        if (!TextUtils.isEmpty(timestamp)) {
            mCommTimestamp.setVisibility(View.VISIBLE);
            mCommTimestamp.setText(timestamp);
        } else {
            mCommTimestamp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPlayerPaused = true;
        mElrenoExoPlayerView.cachePlayer();
        mElrenoExoPlayerView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPlayerPaused) {
            mElrenoExoPlayerView.resume();
            mPlayerPaused = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released here because the fragment will not show it again.
        mElrenoExoPlayerView.release();
    }

    public void setCommunication(InfoCommRowDescriptor communication) {
        // A null communication is rejected before any view is changed.
        if (communication == null) {
            throw new IllegalArgumentException("Communication is null.");
        }

        // Image, padding and description are hidden first so that a second call with other data
        // doesn't keep the previous media; the branches below reveal the one that applies.
        mCommImage.setVisibility(View.GONE);
        mCommNoImagePadding.setVisibility(View.GONE);
        mCommDescription.setVisibility(View.GONE);

        // This must be stored before initCommLikes, because setChecked can fire the listener,
        // which reads mCommunication.likes.
        mCommunication = communication;
        setDescription(communication.info);
        setTitle(communication.title);
        setTimestamp(communication.relativeStartDateStr);
        initCommLikes(communication.likes);

        // Video wins over image. For example, an empty videoUrl with a non-null imageUrl takes the
        // image branch. An empty but non-null imageUrl still counts as an image.
        if (!TextUtils.isEmpty(communication.videoUrl)) {
            mCommNoImagePadding.setVisibility(View.GONE);
            mCommImage.setVisibility(View.GONE);
            mElrenoExoPlayerView.setupPlayerView(communication.videoUrl, communication.commId);
        } else if (communication.imageUrl != null) {
            mCommImage.setVisibility(View.VISIBLE);
            mCommNoImagePadding.setVisibility(View.GONE);
            mElrenoExoPlayerView.setVisibility(View.GONE);

            // Check if this is our first call to load the image
            if (mCommImage.getWidth() == 0) {
                mCommImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        loadCommunicationImage();
                        mCommImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else {
                loadCommunicationImage();
            }
        } else {
            mCommImage.setVisibility(View.GONE);
            mElrenoExoPlayerView.setVisibility(View.GONE);
            mCommNoImagePadding.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null likes descriptor hides the checkbox. Otherwise the label is the total count, so a
     * total of 12 shows "12", checked when the customer already liked it.
     */
    private void initCommLikes(CommunicationLikesDescriptor likes) {
        if (likes != null) {
            mLikesCheckBox.setVisibility(View.VISIBLE);
            mLikesCheckBox.setText(String.valueOf(likes.total));
            mLikesCheckBox.setChecked(likes.liked);
        } else {
            mLikesCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * A like is sent only when the box is checked and the stored state is not liked, and an unlike
     * only in the reverse case. The stored state changes only when the server answers.
     * CONTEXT_CLICK haptics need API 23, hence the version check.
     */
    private void toggleCommReaction(boolean like) {
        String customerId = AuthenticationManager.getInstance(getContext()).getAuthenticatedCustomerId();
        RetrofitCommunicationService retrofitCommunicationService = RetrofitFan360ServiceProvider
                .getRetrofitServiceForClass(RetrofitCommunicationService.class);
        if (like && !mCommunication.likes.liked) {
            retrofitCommunicationService.likeComm(customerId, mCommunication.commId).enqueue(createLikeCallback(true));
            if (OS.hasMarshmallowLevel23()) {
                mLikesCheckBox.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
            }
        } else if (!like && mCommunication.likes.liked){
            retrofitCommunicationService.unlike(customerId, mCommunication.commId).enqueue(createLikeCallback(false));
            if (OS.hasMarshmallowLevel23()) {
                mLikesCheckBox.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
            }
        }
    }

    /**
     * On success the response body replaces the stored likes, liked is forced to the requested
     * value and the checkbox is redrawn. For example, a like answered with total 13 shows "13"
     * checked. A failed status or empty body goes to onFailure with an ElrenoError built from the
     * HTTP code, which only shows a generic error.
     */
    private Callback<CommunicationLikesDescriptor> createLikeCallback(boolean isLiking) {
        return new Callback<CommunicationLikesDescriptor>() {
            @Override
            public void onResponse(Call<CommunicationLikesDescriptor> call,
                                   Response<CommunicationLikesDescriptor> response) {
                if (response.isSuccessful() && response.body() != null) {
                    mCommunication.likes = response.body();
                    mCommunication.likes.liked = isLiking;
                    initCommLikes(mCommunication.likes);
                } else {
                    onFailure(call, new ElrenoError(response.code()));
                }
            }
            @Override
            public void onFailure(Call<CommunicationLikesDescriptor> call, Throwable e) {
                ElrenoLogger.showGenericError(getContext(), e);
            }
        };
    }

    /**
     * Makes the image square: the height is set to the measured width, so width 1080 gives 1080 by
     * 1080, and the loader is asked for that same size. A width of 0 skips loading.
     */
    private void loadCommunicationImage() {
        int imageSize = mCommImage.getWidth();

        if (imageSize != 0) {
            ViewGroup.LayoutParams params = mCommImage.getLayoutParams();
            params.height = imageSize;
            mCommImage.setLayoutParams(params);

            mCommImage.setDesiredWidth(imageSize);
            mCommImage.setDesiredHeight(imageSize);
            mCommImage.loadExternalAsset(mCommunication.imageUrl);
        }
    }
    /**
     * There is only one button, so adding an action replaces any previous one.
     */
    @Override
    public void addAction(Action action) {
        setAction(action);
    }
    @Override
    public void setAction(Action action) {
        if (action == null) {
            mCommActionBtn.setVisibility(View.GONE);
        } else {
            mCommActionBtn.setVisibility(View.VISIBLE);
            // A positive string resource id is preferred over the plain name.
            if (action.getNameResId() > 0) {
                mCommActionBtn.setText(action.getNameResId());
            } else {
                mCommActionBtn.setText(action.getName());
            }

            setActionClick(action.getClickAction());
        }
    }

    @Override
    public void clearActions() {
        // Passing null hides the button.
        addAction(null);
    }

    /**
     * Subclasses can override this to wrap or replace the click handling of the action button.
     */
    protected void setActionClick(View.OnClickListener listener) {
        mCommActionBtn.setOnClickListener(listener);
    }

    public InfoCommRowDescriptor getCommunication() {
        return mCommunication;
    }
}
