/*
 * Wraps a radio card as a described view. The card is built and added as the only child at
 * construction. Each init hands the descriptor to the card, then copies the card's resulting
 * visibility onto this view, so both show or hide together.
 */
package elreno.view.described;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.RadioDescriptor;

import elreno.module.media.view.RadioCardView;

/**
 * Described view of the RADIO type: the live radio card for its descriptor.
 */
public class RadioView extends DescribedView<RadioDescriptor> {

    private final RadioCardView mCard;

    public RadioView(Context context) {
        this(context, null);
    }

    public RadioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCard = new RadioCardView(context);
        addView(mCard);
    }

    @Override
    public void init(RadioDescriptor descriptor) {
        mCard.setData(descriptor);
        // Read after setData, so it reflects the card's state for this descriptor and not the
        // previous one.
        setVisibility(mCard.getVisibility());
    }
}
