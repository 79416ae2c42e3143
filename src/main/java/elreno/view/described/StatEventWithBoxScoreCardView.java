package elreno.view.described;

import android.content.Context;

import elreno.module.filteredschedule.StatScheduleEntryView;

/**
 * The row of an {@link EventCard} of the NCAA_*_STAT_EVENT_CARD type (football, baseball and
 * basketball): a {@link StatScheduleEntryView}.
 */
public class StatEventWithBoxScoreCardView extends StatScheduleEntryView {

    public StatEventWithBoxScoreCardView(Context context) {
        super(context);
    }
}
