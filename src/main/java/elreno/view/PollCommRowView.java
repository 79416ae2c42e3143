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
        mCard.setCommunicationCardExpiredCallback(expired -> hideDescribedView());
        addView(mCard);
    }

    @Override
    public void init(PollCommRowDescriptor descriptor) {
        mCard.setData(descriptor);
        setVisibility(mCard.getVisibility());
    }
}
