package elreno.view.described.loyalty;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;

import elreno.view.described.DescribedView;

/**
 * Described view of the SKI_DATA_LOYALTY_CARD type.
 * Its descriptor carries no fields of its own, so the view shows while the descriptor has valid
 * data and hides otherwise.
 */
public class SkiDataLoyaltyView extends DescribedView<ViewDescriptor> {

    public SkiDataLoyaltyView(Context context) {
        this(context, null);
    }

    public SkiDataLoyaltyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkiDataLoyaltyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
