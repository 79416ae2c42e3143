package elreno.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.SurveyCommRowDescriptor;

import elreno.view.described.DescribedView;
import elreno.view.googleCard.SurveyCardView;

/**
 * Described view of the SURVEY_COMM_ROW type: a survey card. When the communication has expired, a
 * tap tells the fan and the row goes away.
 */
public class SurveyCommRowView extends DescribedView<SurveyCommRowDescriptor> {

    private final SurveyCardView mCard;

    public SurveyCommRowView(Context context) {
        this(context, null);
    }

    public SurveyCommRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurveyCommRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCard = new SurveyCardView(context);
        addView(mCard);
    }

    @Override
    public void init(SurveyCommRowDescriptor descriptor) {
        // Only a communication with an expiry date can expire; the card asks for one when it has
        // a callback.
        mCard.setCommunicationCardExpiredCallback(descriptor != null && descriptor.expirationDate != null
                ? expired -> hideDescribedView() : null);
        mCard.setData(descriptor);
        setVisibility(mCard.getVisibility());
    }
}
