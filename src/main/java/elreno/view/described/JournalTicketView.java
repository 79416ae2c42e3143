package elreno.view.described;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;


/**
 * Described view of the JOURNAL_TICKET type.
 * Its descriptor carries no fields of its own, so the view shows while the descriptor has valid
 * data and hides otherwise.
 */
public class JournalTicketView extends DescribedView<ViewDescriptor> {

    public JournalTicketView(Context context) {
        this(context, null);
    }

    public JournalTicketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JournalTicketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
