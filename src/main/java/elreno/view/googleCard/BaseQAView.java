/*
 * Renders a question-and-answer communication: a title, an optional image or video, a header area
 * and a row of answer buttons found in the inflated layout. Subclasses inflate the layout and
 * supply the header, per-button content and the date view. setData stores the descriptor and calls
 * initialize, which redraws everything from it. Touch listeners lock the other buttons while one
 * is pressed and route clicks to answerClicked. That method either flags the data as needing an
 * update or, once the expiration date has passed, asks the owning card to expire. Video lifecycle
 * calls are forwarded to the embedded player when there is one.
 */
package elreno.view.googleCard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sportinginnovations.fan360.error.Fan360ErrorType;
import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.communications.Answer;
import com.sportinginnovations.elreno.fan360.config.BaseQACommRowDescriptor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Callback;

import elreno.module.main.ElrenoLogger;
import elreno.module.video.ElrenoExoPlayerView;
import elreno.module.video.ElrenoVideoViewListener;
import elreno.service.ElrenoError;
import elreno.view.AbstractAssetImageView;

public abstract class BaseQAView<T extends BaseQACommRowDescriptor> extends LinearLayout
    implements ElrenoVideoViewListener {

  /**
   * Descriptor currently shown; it is null until setData is called, and while it is null
   * initialize only looks up the date view and draws nothing.
   */
  private T mData;
  protected ViewGroup mPollHeaderContainer = null;
  protected TextView mQuestionTitle = null;
  protected AbstractAssetImageView mQAImage;
  /**
   * When true, the spacer stays visible for data that has neither an image nor a video.
   */
  private boolean mShowNoImagePadding = true;
  public List<QuestionAnswerButtonView> mAnswerViews;
  public View mNoImagePadding;
  /**
   * Set by a press that locked the other buttons, so that ACTION_CANCEL undoes the lock only once.
   */
  private boolean mTouchOnLock;
  public View mQuestionTitleLayout;
  public ElrenoExoPlayerView mElrenoExoPlayer;

  private QACardView mCommunicationCardExpiredCallback;

  public BaseQAView(Context context) {
    this(context, null);
  }

  public BaseQAView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Order matters: inflateView must build the layout before addAnswerViews looks buttons up by id.
   * initialize sees no data here, and the player found afterwards is first used when setData runs
   * initialize again.
   */
  public BaseQAView(Context context, AttributeSet attrs, int defStyleRes) {
    super(context, attrs, defStyleRes);
    inflateView();
    addAnswerViews();
    initialize();
    mElrenoExoPlayer = findViewById(R.id.communicationVideo);
  }

  /**
   * Requires data with a non-null expiration date; the card counts as expired only when that date
   * lies strictly before the current time.
   */
  protected boolean hasCommExpired() {
    Date now = new Date();
    return getData().expirationDate.before(now);
  }


  /**
   * Ids are built at runtime from a string resource prefix followed by 1, 2, 3 and so on. The scan
   * stops at the first number with no such id or whose view is not a QuestionAnswerButtonView. If
   * prefix+1 and prefix+2 exist but prefix+3 does not, the list holds two buttons even when
   * prefix+4 exists.
   */
  public void addAnswerViews() {
    mAnswerViews = new ArrayList<>();

    int ansNum = 1;
    while (true) {
      Resources res = getResources();
      int id = res.getIdentifier(res.getString(R.string.poll_button_id) + String.valueOf(ansNum),
          "id",
          getContext().getPackageName());

      if (id != 0) {
        View v = findViewById(id);
        if (v != null && v instanceof QuestionAnswerButtonView) {
          mAnswerViews.add((QuestionAnswerButtonView) v);

          ansNum++;
          continue;
        }
      }
      break;
    }
  }

  public void initialize() {
    TextView dateTV = findViewById(R.id.pollDate);

    if (mData != null) {

      if (dateTV != null) {
        dateTV.setText(mData.relativeStartDateStr);
      }

      // The header is cleared before it is inflated again, so repeated setData calls do not stack
      // header views.
      mPollHeaderContainer.removeAllViews();
      this.inflateHeader(LayoutInflater.from(getContext()), mPollHeaderContainer);

      // Buttons and answers pair by position: with four buttons and two answers, buttons three and
      // four are hidden, and answers beyond the button count are never shown.
      for (int i = 0; i < mAnswerViews.size(); i++) {
        Answer answer = null;
        if (i < mData.answers.size()) {
          answer = mData.answers.get(i);
        }
        QuestionAnswerButtonView
            button =
            mAnswerViews.get(i);

        if (answer == null) {
          button.setVisibility(View.GONE);
        } else {
          button.setVisibility(View.VISIBLE);
          updateView(mAnswerViews.indexOf(button), button, answer);
          // The answer id is kept as the button's tag so it can be read back from the view.
          button.setTag(answer.id);
        }
      }

      mQuestionTitle.setText(mData.title);

      setTimestamp(mData.relativeStartDateStr);

      // Spacer rule: an image hides it; no image shows it only when mShowNoImagePadding is set; a
      // video, checked below, hides it again whatever the image.
      if (getData().imageUrl != null) {
        mQAImage.setVisibility(View.VISIBLE);
        mQAImage.loadExternalAsset(getData().imageUrl);
        if (mNoImagePadding != null) {
          mNoImagePadding.setVisibility(View.GONE);
        }

      } else {
        mQAImage.setVisibility(View.GONE);

        if (mShowNoImagePadding && mNoImagePadding != null) {
          mNoImagePadding.setVisibility(View.VISIBLE);
        }
      }
      // Both null and empty URLs hide the player here.
      if (TextUtils.isEmpty(mData.videoUrl)) {
        mElrenoExoPlayer.setVisibility(GONE);
      } else {
        mElrenoExoPlayer.setVisibility(VISIBLE);
        if (mNoImagePadding != null) {
          mNoImagePadding.setVisibility(View.GONE);
        }
      }
    }
  }

  protected abstract void inflateView();

  public void inflateHeader(LayoutInflater inflater, ViewGroup viewGroup) {

  }

  protected void updateView(int buttonNumber, QuestionAnswerButtonView button, Answer answer) {

  }

  protected void setPercentages(List<Answer> answers) {
    setPercentages(answers, true);
  }

  /**
   * Answers are paired with buttons by index, so the list must not hold more answers than there
   * are buttons.
   */
  protected void setPercentages(List<Answer> answers, boolean animate) {
    for (int i = 0; i < answers.size(); i++) {
      mAnswerViews.get(i).setCompletedPercentage(answers.get(i).metrics.displayPercentage, animate);
    }
  }

  /**
   * While one button is held down, every other button gets a listener that consumes all its
   * events, which skips their normal pressed handling. ACTION_CANCEL on the held button puts this
   * listener back on the others. Returning false lets the held button's own touch handling go on.
   */
  protected void initializeTouchListeners(final QuestionAnswerButtonView button) {
    button.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          v.performClick();
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          mTouchOnLock = true;
          for (QuestionAnswerButtonView buttonToLock : mAnswerViews) {
            if (buttonToLock.getId() != v.getId()) {
              buttonToLock.setOnTouchListener((lockedView, lockedEvent) -> {
                if (lockedEvent.getAction() == MotionEvent.ACTION_UP) {
                  lockedView.performClick();
                }
                //don't allow any other buttons to be clicked
                return true;
              });
            }
          }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
          if (mTouchOnLock) {
            for (QuestionAnswerButtonView buttonToUnLock : mAnswerViews) {
              if (buttonToUnLock.getId() != v.getId()) {
                // Passing this reinstalls the same listener, so restored buttons lock and unlock
                // exactly as before.
                buttonToUnLock.setOnTouchListener(this);
              }
            }
            mTouchOnLock = false;
          }
        }

        return false;
      }
    });

    // Buttons are matched by view id: the clicked one goes to answerClicked and every other one is
    // cleared with setNotSelected.
    button.setOnClickListener(v -> {
      for (QuestionAnswerButtonView buttonToUnSelect : mAnswerViews) {
        if (buttonToUnSelect.getId() == v.getId()) {
          answerClicked(buttonToUnSelect);
        } else {
          buttonToUnSelect.setNotSelected();
        }
      }
    });
  }

  /**
   * An expired card is handed to the registered card view if one is set; a live card only gets its
   * data flagged as needing update.
   */
  protected void answerClicked(QuestionAnswerButtonView selectedButton) {
    if (hasCommExpired()) {
      if (mCommunicationCardExpiredCallback != null) {
        mCommunicationCardExpiredCallback.expireCommunicationCard();
      }
    } else {
      getData().needsUpdated = true;
    }

  }

  public void setCommunicationCardExpiredCallback(QACardView communicationCardExpiredCallback) {
    mCommunicationCardExpiredCallback = communicationCardExpiredCallback;
  }

  /**
   * Only an ElrenoError whose service error type is EXPIRED gets the poll-expired message; any
   * other ElrenoError or other throwable gets the generic one.
   */
  protected void showUpdateFailedError(Throwable t) {
    if (t instanceof ElrenoError) {
      ElrenoError elrenoError = (ElrenoError) t;
      ElrenoLogger.showDebugMessage(getContext(), elrenoError);
      if (elrenoError.getFan360Error().type == Fan360ErrorType.EXPIRED) {
        showFailError(R.string.error_poll_expired_message);
      } else {
        showFailError();
      }
    } else {
      showFailError();
    }
  }

  /**
   * A null result is ignored so the current data stays on screen; otherwise setData redraws.
   */
  protected void updateData(T communication) {
    if (communication != null) {
      setData(communication);
    }
  }

  /**
   * Besides showing the message, every button is marked failed and gets fresh touch listeners,
   * which also drops any lock left over from a press.
   */
  protected void showFailError(int errorMessageResourceId) {
    ElrenoLogger.showPrettyError(getContext(), errorMessageResourceId);
    for (QuestionAnswerButtonView button : mAnswerViews) {
      button.setFailed();
      initializeTouchListeners(button);
    }
  }

  protected void showFailError() {
    showFailError(R.string.status_msg_generic_error);
  }

  // Retrofit error callbacks
  protected abstract <T extends BaseQACommRowDescriptor> Callback<T> getErrorCallback();

  /**
   * Skipped when there is no date view or no text, so the previous value stays.
   */
  protected void setTimestamp(String timestamp) {
    if (getDateView() != null && timestamp != null) {
      getDateView().setText(timestamp);
    }
  }

  protected abstract TextView getDateView();


 /* GETTERS AND SETTERS  */

  public T getData() {
    return mData;
  }

  /**
   * Every data change redraws the whole view through initialize.
   */
  public void setData(T commData) {
    mData = commData;
    initialize();
  }

  /**
   * Turning the spacer off hides it at once. Turning it on shows it only when the current data has
   * no image URL. That branch reads the data, which must be set by then; it is also reached when
   * turning off with no spacer view.
   */
  public void setShowNoImagePadding(boolean showNoImagePadding) {
    mShowNoImagePadding = showNoImagePadding;

    if (!mShowNoImagePadding && mNoImagePadding != null) {
      mNoImagePadding.setVisibility(View.GONE);
    } else if (getData().imageUrl == null) {
      if (mNoImagePadding != null) {
        mNoImagePadding.setVisibility(View.VISIBLE);
      }
    }


  }

  @Override
  public void onPause() {
    if(mElrenoExoPlayer != null){
      mElrenoExoPlayer.pause();
    }
  }

  @Override
  public void onResume() {
    if(mElrenoExoPlayer != null){
      mElrenoExoPlayer.resume();
    }
  }

  /**
   * Returns null when there is no video URL or no player, so callers must handle a missing view.
   */
  @Override
  public PlayerView setupPlayer() {
    if(!TextUtils.isEmpty(getData().videoUrl) && mElrenoExoPlayer != null) {
      return mElrenoExoPlayer.setupPlayerView(getData().videoUrl, getData().commId);
    }
    return null;
  }

  @Override
  public void releasePlayer() {
    if(mElrenoExoPlayer != null){
      mElrenoExoPlayer.release();
    }
  }

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {
    if(mElrenoExoPlayer != null){
      mElrenoExoPlayer.setPlayWhenReady(playWhenReady);
    }
  }

  /**
   * Without a player the view is reported as outside the given bounds.
   */
  @Override
  public boolean isInBounds(Rect scrollBounds) {
    if(mElrenoExoPlayer != null){
      return mElrenoExoPlayer.isVideoInBounds(scrollBounds);
    }
    return false;
  }
}
