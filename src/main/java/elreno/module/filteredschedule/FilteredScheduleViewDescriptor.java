package elreno.module.filteredschedule;

import java.util.List;

import elreno.paging.ElrenoListDataSource;

/**
 * The server's filtered schedule: the filters it offers (the chips), one page of schedule entries,
 * and the message to show when a day has none.
 */
public class FilteredScheduleViewDescriptor implements ElrenoListDataSource.ListResponse<ScheduleEntryDescriptor>
{
    public List<ScheduleFilterDescriptor> availableFilters;
    public List<ScheduleEntryDescriptor>  entries;
    public String                         noEventsMessage;

    @Override
    public List<ScheduleEntryDescriptor> getList()
    {
        return entries;
    }
}
