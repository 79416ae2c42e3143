package elreno.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.BaseCommRowDescriptor;

import elreno.view.described.DescribedView;
import elreno.view.googleCard.BannerCardView;

/**
 * Described view of the BANNER_COMM_ROW type: a banner card that follows its link. When the
 * communication has expired, a tap tells the fan and the row goes away.
 */
public class BannerComRowView extends DescribedView<BaseCommRowDescriptor> {

    private final BannerCardView mCard;

    public BannerComRowView(Context context) {
        this(context, null);
    }

    public BannerComRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerComRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCard = new BannerCardView(context);
        addView(mCard);
    }

    @Override
    public void init(BaseCommRowDescriptor descriptor) {
        // Only a communication with an expiry date can expire; the card asks for one when it has
        // a callback.
        mCard.setCommunicationCardExpiredCallback(descriptor != null && descriptor.expirationDate != null
                ? expired -> hideDescribedView() : null);
        mCard.setData(descriptor);
        setVisibility(mCard.getVisibility());
    }
}
