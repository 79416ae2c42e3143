package elreno.view.described;

import android.content.Context;

import elreno.module.filteredschedule.NonStatScheduleEntryView;

/**
 * The row of an {@link EventCard} of the NON_STAT_EVENT_CARD type: a {@link NonStatScheduleEntryView}.
 */
public class NonStatEventCardView extends NonStatScheduleEntryView {

    public NonStatEventCardView(Context context) {
        super(context);
    }
}
