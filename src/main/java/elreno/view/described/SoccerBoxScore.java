package elreno.view.described;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;


/**
 * Described view of the SOCCER_BOX_SCORE type.
 * Its descriptor carries no fields of its own, so the view shows while the descriptor has valid
 * data and hides otherwise.
 */
public class SoccerBoxScore extends DescribedView<ViewDescriptor> {

    public SoccerBoxScore(Context context) {
        this(context, null);
    }

    public SoccerBoxScore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoccerBoxScore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
