package elreno.view.described;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;


/**
 * Described view of the HEAD_TO_HEAD type.
 * Its descriptor carries no fields of its own, so the view shows while the descriptor has valid
 * data and hides otherwise.
 */
public class HeadToHeadView extends DescribedView<ViewDescriptor> {

    public HeadToHeadView(Context context) {
        this(context, null);
    }

    public HeadToHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadToHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
