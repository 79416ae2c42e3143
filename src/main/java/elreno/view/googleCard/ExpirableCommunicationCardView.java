/*
 * Base for communication cards that can expire and may carry a video. initialize shows and
 * prepares the player from the subclass's getExoPlayer when the data has a video URL. The video
 * lifecycle calls are forwarded to that same player. A click first caches the player, then either
 * reports expiry to the registered callback or opens the detail screen from the card's link,
 * sending a READ status to the server along the way.
 */
package elreno.view.googleCard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.BaseCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.enums.CustomerCommunicationStatusTypeCode;

import java.util.Date;

import elreno.manager.AuthenticationManager;
import elreno.module.main.ElrenoLogger;
import elreno.module.video.ElrenoExoPlayerView;
import elreno.module.video.ElrenoVideoViewListener;
import elreno.service.retrofit.RetrofitCommunicationService;
import elreno.service.retrofit.callback.ElrenoEmptyRetrofitCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.ElrenoNavigator;
import elreno.util.ViewDescriptorUtils;

public abstract class ExpirableCommunicationCardView<T extends BaseCommRowDescriptor> extends ActionableCardView<T>
    implements ElrenoVideoViewListener {

  /**
   * Receives expired cards; while it is unset, isCommunicationCardExpired reports false and
   * expireCommunicationCard does nothing.
   */
  protected CommunicationCardExpiredCallback
      mCommunicationCardExpiredCallback;

  public ExpirableCommunicationCardView(Context context) {
    this(context, null);
  }

  public ExpirableCommunicationCardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpirableCommunicationCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The player is prepared as soon as data is set, not only when playback is requested.
   */
  @Override
  protected void initialize() {
    final ElrenoExoPlayerView exoPlayer = getExoPlayer();
    if (exoPlayer != null) {
      if (hasVideo()) {
        exoPlayer.setVisibility(VISIBLE);
        exoPlayer.setupPlayerView(getData().videoUrl, getData().commId);
      } else {
        exoPlayer.setVisibility(GONE);
      }
    }
  }

  @Override
  public void onPause() {
    final ElrenoExoPlayerView exoPlayer = getExoPlayer();
    if(exoPlayer != null){
      exoPlayer.pause();
    }
  }

  @Override
  public void onResume() {
    final ElrenoExoPlayerView exoPlayer = getExoPlayer();
    if(exoPlayer != null){
      exoPlayer.resume();
    }
  }

  @Override
  public PlayerView setupPlayer() {
    final ElrenoExoPlayerView exoPlayer = getExoPlayer();
    if(hasVideo() && exoPlayer != null) {
      return exoPlayer.setupPlayerView(getData().videoUrl, getData().commId);
    }
    return null;
  }

  @Override
  public void releasePlayer() {
    final ElrenoExoPlayerView exoPlayer = getExoPlayer();
    if(exoPlayer != null){
      exoPlayer.release();
    }
  }

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {
    final ElrenoExoPlayerView exoPlayer = getExoPlayer();
    if(exoPlayer != null){
      exoPlayer.setPlayWhenReady(playWhenReady);
    }
  }

  @Override
  public boolean isInBounds(Rect scrollBounds) {
    final ElrenoExoPlayerView exoPlayer = getExoPlayer();
    if(exoPlayer != null){
      return exoPlayer.isVideoInBounds(scrollBounds);
    }
    return false;
  }


  /**
   * Implemented by whatever owns the card and decides what happens to an expired communication.
   */
  public interface CommunicationCardExpiredCallback {

    void cardHasExpired(BaseCommRowDescriptor o);
  }

  public void setCommunicationCardExpiredCallback(
      CommunicationCardExpiredCallback communicationCardExpiredCallback) {
    mCommunicationCardExpiredCallback = communicationCardExpiredCallback;
  }

  public CommunicationCardExpiredCallback getCommunicationCardExpiredCallback() {
    return mCommunicationCardExpiredCallback;
  }

  /**
   * This parses as (callback set and data set) ? expired : false, so without a callback the card
   * never counts as expired, even past its date.
   */
  protected boolean isCommunicationCardExpired() {
    return mCommunicationCardExpiredCallback != null &&
        getData() != null ? getData().expirationDate.before(
        new Date()) : false;
  }

  /**
   * Shows the card-expired message through the application context, then hands the current data to
   * the callback; does nothing unless both are set.
   */
  protected void expireCommunicationCard() {
    if (mCommunicationCardExpiredCallback != null) {
      if (getData() != null) {
        ElrenoLogger.showPrettyError(getContext().getApplicationContext(),
            R.string.card_has_expired);
        ExpirableCommunicationCardView.CommunicationCardExpiredCallback
            cardExpiredCallback =
            mCommunicationCardExpiredCallback;
        cardExpiredCallback.cardHasExpired(getData());
      }
    }


  }

  /**
   * Sends CLICKED only when a status exists and is not already CLICKED, and returns true in every
   * case.
   */
  protected boolean updateStatusClicked() {
    if (getData().status != null) {
      if (getData().status.key != CustomerCommunicationStatusTypeCode.CLICKED) {
        sendUpdate(CustomerCommunicationStatusTypeCode.CLICKED);
      }
    }
    return Boolean.TRUE;
  }

  /**
   * The request is enqueued with an empty callback and not awaited, so its outcome never reaches
   * the card. The customer id comes from the authenticated session and the communication id from
   * the current data.
   */
  protected void sendUpdate(CustomerCommunicationStatusTypeCode status) {
    RetrofitCommunicationService service = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(
        RetrofitCommunicationService.class);
    BaseCommRowDescriptor data = getData();
    service.updateCommunicationStatus(
        AuthenticationManager.getInstance(getContext()).getAuthenticatedCustomerId(),
        data.commId, status).enqueue(new ElrenoEmptyRetrofitCallback());
  }

  /**
   * Only null counts as no video; an empty string still counts as a video.
   */
  protected boolean hasVideo() {
    return getData().videoUrl != null;
  }

  protected abstract ElrenoExoPlayerView getExoPlayer();

  /**
   * The player is cached before anything else, even when the card turns out to be expired.
   */
  @Override
  public void onCardClicked() {
    final ElrenoExoPlayerView exoPlayer = getExoPlayer();
    if (hasVideo() && exoPlayer != null) {
      exoPlayer.cachePlayer();
    }
    if (isCommunicationCardExpired()) {
      expireCommunicationCard();
    } else {
      final T data = getData();
      // Nothing happens for a link that fails validation.
      if (ViewDescriptorUtils.isValidNavigation(data.fullDetailLink)) {
        Intent intent = ElrenoNavigator.generateIntent(getContext(), data.fullDetailLink);
        intent.putExtra("id", data.commId);
        // Data flagged as needing update is left out, so the receiving screen gets only the id.
        if (data.needsUpdated == false) {
          intent.putExtra("communication", data);
        }
        // A null status skips the READ update; the update is enqueued before the activity starts.
        if (data.status != null && data.status.key != CustomerCommunicationStatusTypeCode.READ) {
          sendUpdate(CustomerCommunicationStatusTypeCode.READ);
        }
        getContext().startActivity(intent);
      }
    }
  }
}
