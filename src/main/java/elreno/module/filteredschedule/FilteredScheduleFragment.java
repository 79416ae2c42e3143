package elreno.module.filteredschedule;

import java.util.Calendar;
import java.util.Date;

/**
 * The filtered schedule below API 26: the shown day is a Calendar at the start of the day,
 * starting today.
 */
public class FilteredScheduleFragment extends BaseFilteredScheduleFragment
{
    private final Calendar mDay = Calendar.getInstance();

    public FilteredScheduleFragment()
    {
        mDay.set(Calendar.HOUR_OF_DAY, 0);
        mDay.set(Calendar.MINUTE, 0);
        mDay.set(Calendar.SECOND, 0);
        mDay.set(Calendar.MILLISECOND, 0);
    }

    @Override
    protected Date getDate()
    {
        return mDay.getTime();
    }

    @Override
    protected void updateDate(final int direction)
    {
        mDay.add(Calendar.DAY_OF_MONTH, direction);
    }
}
