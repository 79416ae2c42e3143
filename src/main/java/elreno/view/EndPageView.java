package elreno.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;

import elreno.view.described.DescribedView;

/**
 * Described view of the END_OF_PAGE type, the end of a page.
 * Its descriptor carries no fields of its own, so the view shows while the descriptor has valid
 * data and hides otherwise.
 */
public class EndPageView extends DescribedView<ViewDescriptor> {

    public EndPageView(Context context) {
        this(context, null);
    }

    public EndPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EndPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
