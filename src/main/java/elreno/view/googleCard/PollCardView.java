/*
 * Card that embeds a PollView and registers itself as that view's expiry handler, so an answer to
 * an expired poll ends in expireCommunicationCard.
 */
package elreno.view.googleCard;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.BaseCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.PollCommRowDescriptor;

import elreno.module.video.ElrenoExoPlayerView;

public class PollCardView extends QACardView<PollCommRowDescriptor>
    implements ExpirableCommunicationCardView.CommunicationCardExpiredCallback {

  private PollView mPollView;

  public PollCardView(Context context) {
    this(context, null);
  }

  public PollCardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PollCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * On the first call the parent runs before mPollView exists, so getExoPlayer returns null and
   * player setup is skipped. The poll view is added only once and refreshed with the card's data
   * on every call.
   */
  @Override
  protected void initialize() {
    super.initialize();

    if(mPollView == null){
      mPollView = new PollView(getContext());
      addView(mPollView);
    }

    mPollView.setShowNoImagePadding(false);
    mPollView.setData(getData());
    mPollView.setCommunicationCardExpiredCallback(this);
  }

  @Override
  protected ElrenoExoPlayerView getExoPlayer() {
    if(mPollView != null){
      return mPollView.mElrenoExoPlayer;
    }
    return null;
  }

  @Override
  public void cardHasExpired(BaseCommRowDescriptor data) {
    expireCommunicationCard();
  }
}
