package elreno.view.described;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;


/**
 * Described view of the LINE_SCORE type.
 * Its descriptor carries no fields of its own, so the view shows while the descriptor has valid
 * data and hides otherwise.
 */
public class GenericBoxScoreCard extends DescribedView<ViewDescriptor> {

    public GenericBoxScoreCard(Context context) {
        this(context, null);
    }

    public GenericBoxScoreCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenericBoxScoreCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
