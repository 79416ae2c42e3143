package elreno.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.BaseCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.InfoCommRowDescriptor;

import elreno.domain.Action;
import elreno.view.described.DescribedView;
import elreno.view.googleCard.BaseCommunicationCardView;

/**
 * Described view of the INFO_COMM_ROW type: an info message card with its extra action. When the
 * message has expired, a tap tells the fan and the row goes away.
 */
public class InfoCommRowView extends DescribedView<InfoCommRowDescriptor> {

    private final InfoCardView mCard;

    public InfoCommRowView(Context context) {
        this(context, null);
    }

    public InfoCommRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoCommRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCard = new InfoCardView(context);
        addView(mCard);
    }

    @Override
    public void init(InfoCommRowDescriptor descriptor) {
        // Only a communication with an expiry date can expire; the card asks for one when it has
        // a callback.
        mCard.setCommunicationCardExpiredCallback(descriptor != null && descriptor.expirationDate != null
                ? expired -> hideDescribedView() : null);
        mCard.setData(descriptor);
        setVisibility(mCard.getVisibility());
    }

    /**
     * The info message card: title, image or video, info text, likes and the extra action.
     */
    static class InfoCardView extends BaseCommunicationCardView<InfoCommRowDescriptor> {

        InfoCardView(Context context) {
            super(context);
        }

        @Override
        protected void initialize() {
            super.initialize();
            final InfoCommRowDescriptor message = getData();
            if (message.info != null) {
                setDescription(message.info, false);
            }
            setAction(Action.getInfoMessageAction(getContext(),
                    message.expirationDate != null ? this::cardHasExpired : null, message,
                    this::updateStatusClicked));
        }

        private void cardHasExpired(BaseCommRowDescriptor message) {
            expireCommunicationCard();
        }

        @Override
        protected boolean isValidObject(InfoCommRowDescriptor descriptor) {
            return descriptor != null && descriptor.hasValidData();
        }
    }
}
