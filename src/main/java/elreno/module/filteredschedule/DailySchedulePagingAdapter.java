/*
 * Feeds paged schedule entries into a RecyclerView and lets DiffUtil work out what changed between
 * loads. getItemViewType picks a card kind for each entry, onCreateViewHolder builds the matching
 * view for that kind, and onBindViewHolder hands the entry to the holder. Entries whose type is
 * STAT_EVENT get a stat card, and every other entry gets a non-stat card.
 */
package elreno.module.filteredschedule;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.fan360.enums.EventWidgetTypeCode;

import elreno.module.main.view.ElrenoViewHolder;

/**
 * The paged day's schedule: a stat card for a STAT_EVENT entry, a non-stat card for the others.
 * Entries are the same item when their ids match, and the same content when they are equal.
 */
public class DailySchedulePagingAdapter extends PagedListAdapter<ScheduleEntryDescriptor, ElrenoViewHolder<ScheduleEntryDescriptor>>
{
    /**
     * View type codes passed from getItemViewType to onCreateViewHolder, where any value other
     * than STAT_ENTRY builds the non-stat card.
     */
    private static final int STAT_ENTRY     = 1;
    private static final int NON_STAT_ENTRY = 2;

    private static final DiffUtil.ItemCallback<ScheduleEntryDescriptor> DIFF = new DiffUtil.ItemCallback<ScheduleEntryDescriptor>()
    {
        @Override
        public boolean areItemsTheSame(@NonNull final ScheduleEntryDescriptor oldItem, @NonNull final ScheduleEntryDescriptor newItem)
        {
            // An entry with a null id never matches another entry, even one whose id is also null,
            // so DiffUtil treats it as removed and inserted rather than as the same row.
            return oldItem.id != null && oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull final ScheduleEntryDescriptor oldItem, @NonNull final ScheduleEntryDescriptor newItem)
        {
            // Goes by ScheduleEntryDescriptor's own equals; when it is false, the row is bound
            // again with the new entry.
            return oldItem.equals(newItem);
        }
    };

    public DailySchedulePagingAdapter()
    {
        super(DIFF);
    }

    @Override
    public int getItemViewType(final int position)
    {
        final ScheduleEntryDescriptor entry = getItem(position);
        // getItem gives null for a placeholder that is not loaded yet, and a null entry gets the
        // non-stat card.
        return entry != null && entry.eventType == EventWidgetTypeCode.STAT_EVENT ? STAT_ENTRY : NON_STAT_ENTRY;
    }

    @NonNull
    @Override
    public ElrenoViewHolder<ScheduleEntryDescriptor> onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType)
    {
        final BaseScheduleEntryView view = viewType == STAT_ENTRY
                ? new StatScheduleEntryView(parent.getContext())
                : new NonStatScheduleEntryView(parent.getContext());
        // The view is made in code without a parent, so it needs RecyclerView layout params: full
        // width, and as tall as its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ElrenoViewHolder<>(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final ElrenoViewHolder<ScheduleEntryDescriptor> holder, final int position)
    {
        // The entry may be null for a placeholder; it is passed to the holder as it is.
        holder.update(getItem(position));
    }
}
