/*
 * Paged list of schedule entries for one date and filter; the values travel through fragment
 * arguments and are handed to a new FilteredScheduleDataSource. The parent fragment changes the
 * date or filter through updateFilters, which stores them and calls the base class's onRefresh.
 */
package elreno.module.filteredschedule;

import android.os.Bundle;

import androidx.paging.PagedListAdapter;

import java.util.Date;
import java.util.Objects;

import elreno.module.main.view.ElrenoViewHolder;
import elreno.paging.BasePagedFragment;
import elreno.paging.BaseElrenoItemKeyedDataSource;

public class DailyScheduleFragment extends BasePagedFragment<ScheduleEntryDescriptor>
{
    private static final String  DATE_KEY           = "date";
    private static final String  FILTER_TYPE_KEY    = "filterType";
    private static final String  FILTER_BY_KEY      = "filterBy";
    
    private Date                 mDate;
    private ScheduleFilterTypes  mFilterType;
    private String               mFilterBy;
    
    /**
     * The filter type is stored by its enum name and omitted when null, so parseArguments leaves
     * mFilterType null in that case.
     */
    public static DailyScheduleFragment newInstance(final Date date,
                                                    final ScheduleFilterTypes filterType,
                                                    final String filterBy)
    {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(DATE_KEY,
                               date);
        if (filterType != null)
        {
            bundle.putString(FILTER_TYPE_KEY,
                             filterType.name());
        }
        bundle.putString(FILTER_BY_KEY,
                         filterBy);
        DailyScheduleFragment scheduleFragment = new DailyScheduleFragment();
        scheduleFragment.setArguments(bundle);
        return scheduleFragment;
    }
    
    @Override
    public void parseArguments(final Bundle args)
    {
        super.parseArguments(args);
        
        mDate = (Date) args.getSerializable(DATE_KEY);
        final String filterTypeString = args.getString(FILTER_TYPE_KEY);
        if (filterTypeString != null)
        {
            // valueOf throws IllegalArgumentException for a name that no constant has, so renaming
            // a constant breaks restoring saved arguments.
            mFilterType = ScheduleFilterTypes.valueOf(filterTypeString);
        }
        mFilterBy = args.getString(FILTER_BY_KEY);
    }
    
    @Override
    protected PagedListAdapter<ScheduleEntryDescriptor, ElrenoViewHolder<ScheduleEntryDescriptor>> getAdapter()
    {
        return new DailySchedulePagingAdapter();
    }
    
    @Override
    protected BaseElrenoItemKeyedDataSource<String,
            ScheduleEntryDescriptor> createDataSource()
    {
        // Built from the current fields, so a data source created after updateFilters uses the new
        // date and filter.
        return new FilteredScheduleDataSource(mDate,
                                              mFilterType,
                                              mFilterBy);
    }
    
    public void updateFilters(final Date date,
                              final ScheduleFilterTypes filterType,
                              final String filterBy)
    {
        // Refreshes when the type differs, when both filterBy values are null, when filterBy
        // differs, or when the date differs; with a null filterBy on both sides, every call
        // refreshes.
        if (mFilterType != filterType ||
            (filterBy == null && mFilterBy == null) ||
            (!Objects.equals(mFilterBy, filterBy)) || !mDate.equals(date))
        {
            mDate = date;
            mFilterType = filterType;
            mFilterBy = filterBy;
            onRefresh();
        }
    }
}
