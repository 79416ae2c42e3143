/*
 * Loads pages of schedule entries for one start date and filter from
 * RetrofitEventService.getFilterableSchedule. The three load methods differ only in which key they
 * pass to performRequest, which turns the key, page size and filter into query parameters. Entries
 * are keyed by their id, so the id of an item at the edge of a page becomes the next request's
 * startId.
 */
package elreno.module.filteredschedule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.ItemKeyedDataSource;

import com.sportinginnovations.elreno.fan360.enums.PagingDirection;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import elreno.ElrenoConfig;
import elreno.paging.ElrenoListDataSource;
import elreno.service.retrofit.RetrofitEventService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

public class FilteredScheduleDataSource extends ElrenoListDataSource<String,
        ScheduleEntryDescriptor, FilteredScheduleViewDescriptor>
{
    private final String mOrgMnemonic = ElrenoConfig.organizationMnemonic();

    private final String mStartsAfter;
    private final String mFilterBy;
    private final RetrofitEventService eventService =
            RetrofitFan360ServiceProvider.getRetrofitServiceForClass
                    (RetrofitEventService.class
                    );
    private ScheduleFilterTypes mFilterType;

    public FilteredScheduleDataSource(Date date,
                                      ScheduleFilterTypes filterType,
                                      String filterBy)
    {
        super();
        // Formatted once here, so one data source always asks from the same date; a new date needs
        // a new data source.
        mStartsAfter = RetrofitFan360ServiceProvider.getFan360FormattedDate(date);
        mFilterType = filterType;
        mFilterBy = filterBy;
    }

    @Override
    protected Call<FilteredScheduleViewDescriptor> performRequest(final String afterKey,
                                                                  final String beforeKey,
                                                                  final int limit)
    {
        final Map<String, String> params = new HashMap<>();
        params.put("limit",
                   String.valueOf(limit));

        params.put("startsAfter", mStartsAfter);

        // ALL or a null type sends no filter at all, and filterBy is sent only together with a
        // type. For example, limit 20 with SPORT_TYPE and filterBy x gives limit=20, startsAfter,
        // filterType=SPORT_TYPE and filterBy=x; with ALL, only limit and startsAfter remain. The
        // enum's name(), not toString(), is what gets sent.
        if (mFilterType != null && mFilterType != ScheduleFilterTypes.ALL)
        {
            params.put("filterType", mFilterType.name());

            if (mFilterBy != null)
            {
                params.put("filterBy",
                           mFilterBy);
            }
        }

        // A non-null afterKey pages forward from that id, and a beforeKey pages backward with
        // pageDirection TOP; with neither key, the request carries no startId.
        if (afterKey != null)
        {
            params.put("startId", afterKey
            );
        }
        else if (beforeKey != null)
        {
            params.put("startId", beforeKey
            );
            params.put("pageDirection",
                       PagingDirection.TOP.name());
        }
        return eventService.getFilterableSchedule(mOrgMnemonic,
                                                  params);
    }

    @Override
    public void loadInitial(@NonNull final ItemKeyedDataSource.LoadInitialParams<String> params,
                            @NonNull final ItemKeyedDataSource.LoadInitialCallback<ScheduleEntryDescriptor> callback)
    {
        // The initial load ignores any requested initial key and always starts without a startId.
        performRequest(null, null, params.requestedLoadSize).enqueue(createCallback(callback));
    }

    @Override
    public void loadAfter(@NonNull final ItemKeyedDataSource.LoadParams<String> params,
                          @NonNull final ItemKeyedDataSource.LoadCallback<ScheduleEntryDescriptor> callback)
    {
        performRequest(params.key, null, params.requestedLoadSize).enqueue(createCallback(callback));
    }

    @Override
    public void loadBefore(@NonNull final ItemKeyedDataSource.LoadParams<String> params,
                           @NonNull final ItemKeyedDataSource.LoadCallback<ScheduleEntryDescriptor> callback)
    {
        performRequest(null, params.key, params.requestedLoadSize).enqueue(createCallback(callback));
    }

    @Nullable
    @Override
    protected String getEmptyStateTextFromResponse(final FilteredScheduleViewDescriptor parsedResponse)
    {
        // Supplies the response's noEventsMessage as the empty-state text.
        return parsedResponse.noEventsMessage;
    }

    @NonNull
    @Override
    public String getKey(@NonNull final ScheduleEntryDescriptor item)
    {
        return item.id;
    }
}
