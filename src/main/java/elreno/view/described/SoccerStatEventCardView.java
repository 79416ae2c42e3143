package elreno.view.described;

import android.content.Context;

import elreno.module.filteredschedule.StatScheduleEntryView;

/**
 * The row of an {@link EventCard} of the SOCCER_STAT_EVENT_CARD type: a {@link StatScheduleEntryView}.
 */
public class SoccerStatEventCardView extends StatScheduleEntryView {

    public SoccerStatEventCardView(Context context) {
        super(context);
    }
}
