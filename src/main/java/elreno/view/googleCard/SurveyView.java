/*
 * Shows a survey row: a question, an image and a date from its own layout, plus one answer button
 * per answer, each handed to updateView. An answered survey (status RESPONDED) or a closed one
 * draws each button with its userSelected flag and adds no touch listener. Otherwise the buttons
 * are drawn plain and made tappable. A tap marks the button answered, finds the answer whose id
 * equals the button's tag, and submits it for the authenticated customer. The server's reply body
 * replaces the row's data through updateData, and a failure shows the update-failed error.
 */
package elreno.view.googleCard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.communications.Answer;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.SurveyCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.enums.CustomerCommunicationStatusTypeCode;

import retrofit2.Callback;

import elreno.manager.AuthenticationManager;
import elreno.service.retrofit.RetrofitCommunicationService;
import elreno.service.retrofit.callback.ElrenoCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.view.AbstractAssetImageView;

/**
 * A survey question with its answer buttons. An open survey takes one answer, which is sent to
 * the server; an answered or closed survey shows the fan's answer selected and the others
 * dimmed.
 */
public class SurveyView extends BaseQAView<SurveyCommRowDescriptor> {

    private TextView mSurveyDate;

    public SurveyView(Context context) {
        this(context, null);
    }

    public SurveyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurveyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateView() {
        // The inherited fields assigned below take their views from this layout's ids. mSurveyDate
        // is this class's own field and is what getDateView returns.
        LayoutInflater.from(getContext()).inflate(R.layout.base_survey_view, this);

        mNoImagePadding = findViewById(R.id.basePollNoImagePadding);
        mPollHeaderContainer = (ViewGroup) findViewById(R.id.pollHeaderContainer);
        mQuestionTitleLayout = findViewById(R.id.questionTitleLayout);
        mQuestionTitle = (TextView) findViewById(R.id.pollQuestion);
        mQAImage = (AbstractAssetImageView) findViewById(R.id.pollCardImage);
        mQAImage.setRetainImage(true);
        mSurveyDate = findViewById(R.id.pollDate);
    }

    private boolean isAnswered() {
        // A null status counts as not answered, so such a survey stays tappable unless isClosed is
        // set.
        return getData().status != null && getData().status.key == CustomerCommunicationStatusTypeCode.RESPONDED;
    }

    @Override
    protected void updateView(int index, QuestionAnswerButtonView view, Answer answer) {
        if (isAnswered() || getData().isClosed) {
            view.setAnswer(answer, answer.userSelected);
        } else {
            view.setAnswer(answer);
            // Touch listeners are added only on this branch, so answered or closed surveys get
            // none from here.
            initializeTouchListeners(view);
        }
    }

    @Override
    protected void answerClicked(QuestionAnswerButtonView touchedAnswer) {
        super.answerClicked(touchedAnswer);
        touchedAnswer.setAnswered();

        final SurveyCommRowDescriptor survey = getData();
        // Stays null when no answer id equals the button's tag, and the submit call is still made
        // with that null answer.
        Answer selectedAnswer = null;
        for (Answer answer : survey.answers) {
            // equals is called on each answer's id, so every answer needs a non-null id, and the
            // tag must be of the same type as the id to match.
            if (answer.id.equals(touchedAnswer.getTag())) {
                selectedAnswer = answer;
                break;
            }
        }
        // The reply goes to getErrorCallback, whose success path refreshes the whole row from the
        // returned descriptor, not just the tapped button.
        RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitCommunicationService.class)
                .submitSurveyAnswer(AuthenticationManager.getInstance(getContext()).getAuthenticatedCustomerId(),
                        survey.commId, selectedAnswer)
                .enqueue(getErrorCallback());
    }

    @Override
    protected Callback<SurveyCommRowDescriptor> getErrorCallback() {
        return ElrenoCallback.of(SurveyCommRowDescriptor.class)
                .onSuccess((call, response) -> updateData(response.body()))
                .onFailure((call, t) -> showUpdateFailedError(t));
    }

    @Override
    protected TextView getDateView() {
        return mSurveyDate;
    }
}
