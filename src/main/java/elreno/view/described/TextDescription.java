package elreno.view.described;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;

/**
 * Described view of the TEXT_DESCRIPTION and DESCRIPTION_ONLY types.
 * Its descriptor carries no fields of its own, so the view shows while the descriptor has valid
 * data and hides otherwise.
 */
public class TextDescription extends DescribedView<ViewDescriptor> {

    public TextDescription(Context context) {
        this(context, null);
    }

    public TextDescription(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextDescription(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view for DESCRIPTION_ONLY descriptors: this same view.
     */
    public TextDescription isDescriptionOnly() {
        return this;
    }
}
