package elreno.module.filteredschedule;

/**
 * One filter chip of the schedule: its kind, the value it filters by (a team, class or sport id;
 * none for ALL and the user's own lists) and the chip's text.
 */
public class ScheduleFilterDescriptor
{
    public ScheduleFilterTypes filterType;
    public String              filterBy;
    public String              filterByDisplay;
}
