package elreno.view.googleCard;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.BaseCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.SurveyCommRowDescriptor;

import elreno.module.video.ElrenoExoPlayerView;

/**
 * Card that hosts a single SurveyView and passes the survey's expiry on to the card.
 */
public class SurveyCardView extends QACardView<SurveyCommRowDescriptor>
        implements ExpirableCommunicationCardView.CommunicationCardExpiredCallback {
    private SurveyView mSurveyView;

    public SurveyCardView(Context context) {
        this(context, null);
    }

    public SurveyCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurveyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Overrides the 'minHeight' from the CardView layout file since the SurveyView will contain the
        // other distinct views with their own minimum heights (explicit + implicit)
        setMinimumHeight(0);

        // The SurveyView is created once and reused, its data is refreshed on every initialize
        if (mSurveyView == null) {
            mSurveyView = new SurveyView(getContext());
            addView(mSurveyView);
        }
        // Inside a card, the survey shows no padding for a missing image.
        mSurveyView.setShowNoImagePadding(false);
        mSurveyView.setData(getData());
        // When the survey reports expiry, cardHasExpired expires this card.
        mSurveyView.setCommunicationCardExpiredCallback(this);
    }

    @Override
    protected ElrenoExoPlayerView getExoPlayer() {
        // Null until the first initialize creates the SurveyView.
        return mSurveyView != null ? mSurveyView.mElrenoExoPlayer : null;
    }

    @Override
    public void cardHasExpired(BaseCommRowDescriptor commRow) {
        expireCommunicationCard();
    }
}
