package elreno.view.described.loyalty;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;

import elreno.view.described.DescribedView;

/**
 * Described view of the LOYALTY_CARD_MISSING type.
 * Its descriptor carries no fields of its own, so the view shows while the descriptor has valid
 * data and hides otherwise.
 */
public class LoyaltyCardMissingView extends DescribedView<ViewDescriptor> {

    public LoyaltyCardMissingView(Context context) {
        this(context, null);
    }

    public LoyaltyCardMissingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoyaltyCardMissingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
