package elreno.view.described;

import android.content.Context;

import elreno.module.filteredschedule.BaseScheduleEntryView;
import elreno.module.filteredschedule.ScheduleEntryDescriptor;

/**
 * Described view of the event card types: one schedule entry card, of the row view class that
 * the card type names.
 */
public class EventCard<V extends BaseScheduleEntryView> extends DescribedView<ScheduleEntryDescriptor> {

    private final V mCard;

    public EventCard(Context context, Class<V> rowViewClass) {
        super(context);
        try {
            mCard = rowViewClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No event card for " + rowViewClass, e);
        }
        addView(mCard);
    }

    @Override
    public void init(ScheduleEntryDescriptor descriptor) {
        mCard.setData(descriptor);
        setVisibility(mCard.getVisibility());
    }
}
