package elreno.module.filteredschedule;

import android.annotation.TargetApi;
import android.os.Build;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * The filtered schedule from API 26 on: the shown day is a java.time LocalDate, starting today,
 * handed on as the start of that day in the device's zone.
 */
@TargetApi(Build.VERSION_CODES.O)
public class FilteredScheduleFragmentV26 extends BaseFilteredScheduleFragment
{
    private LocalDate mDay = LocalDate.now();

    @Override
    protected Date getDate()
    {
        return Date.from(mDay.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    @Override
    protected void updateDate(final int direction)
    {
        mDay = mDay.plusDays(direction);
    }
}
