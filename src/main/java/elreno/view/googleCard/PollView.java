/*
 * Renders a poll card and handles a fan's vote. inflateHeader picks header layouts from the poll's
 * status and closed flag, and it captures the date and header views only for unanswered polls.
 * initialize and updateView then show either final results or tappable answer buttons. A tap in
 * answerClicked submits the chosen Answer through the communication service. On success,
 * animatePollAnswerUpdate fades the question headers out and the answer headers in, shows
 * percentages, and stores the returned poll once the fade ends; on failure, handleAnswerError
 * either refetches the poll or shows a generic failure.
 */
package elreno.view.googleCard;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.sportinginnovations.fan360.error.Fan360ErrorType;
import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.common.ReferenceTerm;
import com.sportinginnovations.elreno.fan360.communications.Answer;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.PollCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.enums.CustomerCommunicationStatusTypeCode;

import retrofit2.Callback;

import elreno.domain.ElrenoGACategory;
import elreno.manager.AuthenticationManager;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.service.ElrenoError;
import elreno.service.retrofit.RetrofitCommunicationService;
import elreno.service.retrofit.callback.ElrenoCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.view.AbstractAssetImageView;

public class PollView extends BaseQAView<PollCommRowDescriptor> {
    /**
     * Only inflateHeader sets this, and only for READ or UNREAD polls; for responded polls it
     * keeps whatever it held before, so every use checks it for null.
     */
    private TextView mPollDate;

    /**
     * animatePollAnswerUpdate fades this out while fading the answer headers in; both fields are
     * only looked up for open, unanswered polls.
     */
    private View mPollQuestionHeaders;
    private View mPollAnswerHeaders;

    public PollView(Context context) {
        this(context, null);
    }

    public PollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateView() {
        // The layout inflates into this view itself, so the findViewById calls below search the
        // poll layout; the fields they fill are inherited from the base class.
        LayoutInflater.from(getContext()).inflate(R.layout.base_poll_view, this);

        mNoImagePadding = findViewById(R.id.basePollNoImagePadding);
        mPollHeaderContainer = (ViewGroup) findViewById(R.id.pollHeaderContainer);
        mQuestionTitleLayout = findViewById(R.id.questionTitleLayout);
        mQuestionTitle = (TextView) findViewById(R.id.pollQuestion);
        mQAImage = (AbstractAssetImageView) findViewById(R.id.pollCardImage);
        mQAImage.setRetainImage(true);
    }

    @Override
    protected Callback<PollCommRowDescriptor> getErrorCallback() {
        // Used after a refetch: a successful response replaces the view's data through updateData,
        // and any failure shows the update-failed error.
        return ElrenoCallback.of(PollCommRowDescriptor.class)
                .onSuccess((call, response) -> {
                    updateData(response.body());
                })
                .onFailure((call, t) ->
                        showUpdateFailedError(t));
    }

    @Override
    public void initialize() {
        super.initialize();

        if (getData() != null) {
            if (mPollDate != null) {
                mPollDate.setText(getData().relativeStartDateStr);
            }

            // Precedence groups this as (status is RESPONDED) or closed, so a closed poll shows
            // results even with a null status; passing false draws the percentages without
            // animation.
            if (getData().status != null && getData().status.key == CustomerCommunicationStatusTypeCode.RESPONDED || getData().isClosed) {
                setPercentages(getData().answers, false);
            }
        }
    }

    @Override
    protected TextView getDateView() {
        return mPollDate;
    }

    @Override
    public void inflateHeader(LayoutInflater inflater, ViewGroup parent) {
        // data is used without a null check, so this must only run once getData() has a value.
        PollCommRowDescriptor data = getData();
        ReferenceTerm status = data.status;
        // A poll without a status key gets no header at all, and status values other than the
        // three cases below also inflate nothing.
        if (status != null && status.key != null) {
            switch ((CustomerCommunicationStatusTypeCode) status.key) {
                case READ:
                case UNREAD:
                    // A closed poll that was never answered shows only its date header, with no
                    // question or answer headers to animate.
                    if (data.isClosed) {
                        inflater.inflate(R.layout.closed_unanswered_poll_headers, parent);
                        mPollDate = findViewById(R.id.pollDate);
                    } else {
                        inflater.inflate(R.layout.poll_question_headers, parent);
                        inflater.inflate(R.layout.initial_poll_answer_headers, parent);

                        TextView pollHeaderText = findViewById(R.id.pollHeaderText);
                        pollHeaderText.setText(R.string.poll_initial_message);

                        mPollAnswerHeaders = findViewById(R.id.pollAnswerHeaders);
                        // The answer headers start fully transparent and are faded to full opacity
                        // after a successful vote.
                        mPollAnswerHeaders.setAlpha(0);

                        mPollQuestionHeaders = findViewById(R.id.pollQuestionHeaders);

                        mPollDate = findViewById(R.id.pollDate);
                    }
                    break;

                // Answered polls get static headers; no header fields are captured here, so
                // mPollDate and the animated headers keep their earlier values.
                case RESPONDED:
                    if (data.isClosed) {
                        inflater.inflate(R.layout.answered_closed_poll_headers, parent);
                    } else {
                        inflater.inflate(R.layout.answered_poll_headers, parent);
                    }
                    break;
            }
        }
    }

    @Override
    protected void updateView(int index, QuestionAnswerButtonView view, Answer answer) {
        PollCommRowDescriptor data = getData();
        // Answered or closed polls show their result state right away
        if (data.status != null && data.status.key == CustomerCommunicationStatusTypeCode.RESPONDED || data.isClosed) {
            view.setAnswer(answer, answer.userSelected);
        } else {
            // Open polls get plain buttons with no selection state plus touch listeners, so only
            // these buttons can be answered.
            view.setAnswer(answer);
            initializeTouchListeners(view);
        }
    }

    @Override
    protected void answerClicked(QuestionAnswerButtonView touchedAnswer) {
        super.answerClicked(touchedAnswer);
        // The button drops its click and touch listeners and shows its spinner while the request
        // runs.
        touchedAnswer.setAnswered();

        PollCommRowDescriptor pollData = getData();
        // The button's tag holds the answer id and is matched against pollData.answers; if the tag
        // is null or matches nothing, selectedAnswer is sent as null.
        String selected = (String) touchedAnswer.getTag();
        Answer selectedAnswer = null;
        if (selected != null) {
            for (Answer answer : pollData.answers) {
                if (answer.id.equals(selected)) {
                    selectedAnswer = answer;
                    break;
                }
            }
        }
        RetrofitCommunicationService retrofitCommunicationService = RetrofitFan360ServiceProvider
                .getRetrofitServiceForClass(RetrofitCommunicationService.class);
        // pollData is captured before the request, so the failure handler refetches the poll that
        // was actually answered even if the view's data changes in the meantime.
        retrofitCommunicationService.submitPollAnswer(AuthenticationManager.getInstance(getContext()).getAuthenticatedCustomerId(),
                pollData.commId, selectedAnswer)
                .enqueue(ElrenoCallback.of(PollCommRowDescriptor.class)
                        .onSuccess((call, response) -> {
                            PollCommRowDescriptor result = response.body();
                            animatePollAnswerUpdate(result);
                        })
                        .onFailure((call, t) -> {
                            handleAnswerError(t, pollData.commId);
                        }));
    }

    protected void handleAnswerError(Throwable t, String commId) {
        // Only a server error typed as duplicate answer or expired triggers a refetch; every other
        // failure, including throwables that are not ElrenoError, falls through to showFailError.
        if (t instanceof ElrenoError) {
            ElrenoError pollErrorResponse = (ElrenoError) t;
            if (pollErrorResponse.getFan360Error() != null &&
                    (Fan360ErrorType.DUPLICATE_ANSWER.equals(pollErrorResponse.getFan360Error().type)
                            || Fan360ErrorType.EXPIRED.equals(pollErrorResponse.getFan360Error().type))) {
                // set this up again so that if they return and need to update, it will be a valid item
                RetrofitCommunicationService retrofitCommunicationService = RetrofitFan360ServiceProvider
                        .getRetrofitServiceForClass(RetrofitCommunicationService.class);
                // The reply goes through getErrorCallback, so the refreshed poll replaces the
                // view's data, or an update-failed error is shown.
                retrofitCommunicationService.getPollDetailsById(commId, AuthenticationManager.getInstance(getContext()).getAuthenticatedCustomerId(),
                        null)
                        .enqueue(getErrorCallback());
                return;
            }
        }

        showFailError();
    }

    private void animatePollAnswerUpdate(final PollCommRowDescriptor result) {
        // if this is a different id than what we originally submitted, it's likely only a race condition that happened
        // e.g. submitting one poll then another
        if (result != null && result.id.equals(getData().id)) {
            FirebaseAnalyticsManager.getInstance(getContext())
                    .sendGAEvent(getContext(), R.string.ga_submit_poll, ElrenoGACategory.COMMUNICATION, 0);

            // Both fades run together: the question headers go from opacity 1 to 0 and the answer
            // headers from 0 to 1, the latter on an accelerating curve.
            final ObjectAnimator questionFadeOut = ObjectAnimator.ofFloat(mPollQuestionHeaders, "alpha", 1f, 0f);
            final ObjectAnimator answersFadeIn = ObjectAnimator.ofFloat(mPollAnswerHeaders, "alpha", 0f, 1f);
            answersFadeIn.setInterpolator(new AccelerateInterpolator());
            AnimatorSet set = new AnimatorSet();

            set.playTogether(questionFadeOut, answersFadeIn);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The returned poll replaces the view's data only after the fade finishes, not
                    // when the response arrives.
                    setData(result);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            set.start();

            // Percentages start right after the animation starts and use the response's answers,
            // since getData() still holds the old poll at this point.
            setPercentages(result.answers);
        }
    }

}
