package elreno.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.PollCommRowDescriptor;

import elreno.view.described.DescribedView;
import elreno.view.googleCard.PollCardView;

/**
 * Described view of the POLL_COMM_ROW type: a poll card where the fan answers and sees the
 * results. When the communication has expired, a tap tells the fan and the row goes away.
 */
public class PollCommRowView extends DescribedView<PollCommRowDescriptor> {

    private final PollCardView mCard;

    public PollCommRowView(Context context) {
        this(context, null);
    }

    public PollCommRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PollCommRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCard = new PollCardView(context);
        addView(mCard);
    }

    @Override
    public void init(PollCommRowDescriptor descriptor) {
        // Only a communication with an expiry date can expire; the card asks for one when it has
        // a callback.
        mCard.setCommunicationCardExpiredCallback(descriptor != null && descriptor.expirationDate != null
                ? expired -> hideDescribedView() : null);
        mCard.setData(descriptor);
        setVisibility(mCard.getVisibility());
    }
}
