package elreno.view.described;

import android.content.Context;

import elreno.module.filteredschedule.StatScheduleEntryView;

/**
 * The row of an {@link EventCard} of the STAT_EVENT_CARD type: a {@link StatScheduleEntryView}.
 */
public class StatEventCardView extends StatScheduleEntryView {

    public StatEventCardView(Context context) {
        super(context);
    }
}
