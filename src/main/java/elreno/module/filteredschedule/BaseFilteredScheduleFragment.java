/*
 * Shows one day's schedule under a date header and a row of filter chips, and hosts a
 * DailyScheduleFragment as a child. onCreateView binds the header views, shows the date from the
 * subclass's getDate and starts a network request for the available filters. When that request
 * returns, chips are built, and checking the first one runs chipSelectionChange, which stores the
 * filter and calls updateFragment. The arrow buttons ask the subclass to move its date through
 * updateDate, then refresh the header and the child.
 */
package elreno.module.filteredschedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.sportinginnovations.elreno.core.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.OS;
import elreno.ElrenoConfig;
import elreno.module.BaseModuleFragment;
import elreno.service.retrofit.RetrofitEventService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

public abstract class BaseFilteredScheduleFragment extends BaseModuleFragment
{
    private DailyScheduleFragment        mScheduleFragment;
    /**
     * Formats the header as weekday, month name and day of month, with no year, in the device's
     * default locale.
     */
    private final SimpleDateFormat       mDateHeaderFormat = new SimpleDateFormat("EEEE, MMMM d");
    
    private TextView                     mCurrentPageDate;
    private ChipGroup                    mChipGroup;
    private View                         mHeaderLayout;
    private View                         mChipGroupLayout;
    
    /**
     * mFilterType and mFilterBy stay null until a chip is selected, so a schedule shown before or
     * without filters is requested with no filter.
     */
    private ScheduleFilterTypes          mFilterType;
    private String                       mFilterBy;
    
    /**
     * Passed to the subclass's updateDate; how far one step moves the date is up to the subclass.
     */
    private static final int             DIRECTION_RIGHT  = 1;
    private static final int             DIRECTION_LEFT   = -1;
    
    /**
     * Id of the chip last selected, starting at 0; generated chip ids are nonzero, so the first
     * real selection always differs from it.
     */
    private int                          mSelectedChipId;
    
    /**
     * Kept so onDestroyView can cancel the filter request if the view goes away before it answers.
     */
    private Call<FilteredScheduleViewDescriptor> mAvailableFiltersRequest;
    
    /**
     * Returns FilteredScheduleFragmentV26 when OS.hasOreoLevel26() is true and
     * FilteredScheduleFragment otherwise; both are concrete subclasses, so both supply getDate and
     * updateDate.
     */
    public static BaseFilteredScheduleFragment newInstance()
    {
        if (OS.hasOreoLevel26())
        {
            return new FilteredScheduleFragmentV26();
        }
        else
        {
            return new FilteredScheduleFragment();
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final @Nullable ViewGroup container,
                             final @Nullable Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.filtered_schedule_fragment,
                                               container,
                                               false);
        
        final View leftArrow = rootView.findViewById(R.id.leftArrow);
        final View rightArrow = rootView.findViewById(R.id.rightArrow);
        mHeaderLayout = rootView.findViewById(R.id.headerBackground);
        mChipGroupLayout = rootView.findViewById(R.id.chipGroupLayout);
        mCurrentPageDate = rootView.findViewById(R.id.pageDate);
        mChipGroup = rootView.findViewById(R.id.chipGroup);
        // The header text is set before any filters arrive, so it already shows the date while the
        // request is pending.
        updateDateView();
        rightArrow.setOnClickListener(view -> BaseFilteredScheduleFragment.this.rightArrowClick());
        leftArrow.setOnClickListener(view -> BaseFilteredScheduleFragment.this.leftArrowClick());
        
        // The child schedule is not created here; it appears only once the filter request answers
        // or fails, through updateAvailableFilters.
        requestAvailableFilters();
        return rootView;
    }
    
    @Override
    public void onDestroyView()
    {
        if (mAvailableFiltersRequest != null)
        {
            // Cancelling makes both callbacks return early on call.isCanceled(), so they never
            // touch views of a destroyed layout.
            mAvailableFiltersRequest.cancel();
            mAvailableFiltersRequest = null;
        }
        super.onDestroyView();
    }
    
    /**
     * The date must move first so the header and the child fragment both read the new getDate
     * value.
     */
    private void leftArrowClick()
    {
        updateDate(DIRECTION_LEFT);
        updateDateView();
        updateFragment();
    }
    
    private void rightArrowClick()
    {
        updateDate(DIRECTION_RIGHT);
        updateDateView();
        updateFragment();
    }
    
    
    private void requestAvailableFilters()
    {
        final Call<FilteredScheduleViewDescriptor> getAvailableFilterRequest = RetrofitFan360ServiceProvider
                .getRetrofitServiceForClass(RetrofitEventService.class)
                .getAvailableFilters(ElrenoConfig.organizationMnemonic());
        mAvailableFiltersRequest = getAvailableFilterRequest;
    
        getAvailableFilterRequest.enqueue(new Callback<FilteredScheduleViewDescriptor>()
        {
            @Override
            public void onResponse(Call<FilteredScheduleViewDescriptor> call,
                                   Response<FilteredScheduleViewDescriptor> response)
            {
                // A null body, as Retrofit gives for an unsuccessful HTTP status, still reaches
                // updateAvailableFilters, which then loads the schedule with the stored filter.
                if (call.isCanceled())
                {
                    return;
                }
                mHeaderLayout.setVisibility(View.VISIBLE);
                updateAvailableFilters(response.body());
                mChipGroupLayout.setVisibility(View.VISIBLE);
            }
            
            @Override
            public void onFailure(Call<FilteredScheduleViewDescriptor> call, Throwable t)
            {
                if (call.isCanceled())
                {
                    return;
                }
                // On failure the chip row is hidden, but the schedule is still loaded with
                // whatever filter is currently stored.
                mChipGroupLayout.setVisibility(View.GONE);
                updateAvailableFilters(null);
            }
        });
    }
    
    private void updateAvailableFilters(FilteredScheduleViewDescriptor descriptor)
    {
        if (descriptor != null)
        {
            // Clearing first keeps a repeated response from stacking duplicate chips.
            mChipGroup.removeAllViews();
            final LayoutInflater aInflater = LayoutInflater.from(getContext());
            for (ScheduleFilterDescriptor filter : descriptor.availableFilters)
            {
                Chip chip = createChip(aInflater,
                                       filter);
                mChipGroup.addView(chip);
            }
            
            // The listener is attached before the first chip is checked, so that check runs
            // chipSelectionChange and loads the schedule; an empty filter list has no chip to
            // check and falls back to updateFragment directly.
            mChipGroup.setOnCheckedChangeListener((group,
                                                   checkedId) -> chipSelectionChange(group,
                                                                                     checkedId));
            
            final Chip initialChip = (Chip) mChipGroup.getChildAt(0);
            if (initialChip != null)
            {
                initialChip.setChecked(true);
            }
            else
            {
                updateFragment();
            }
        }
        else
        {
            updateFragment();
        }
    }
    
    /**
     * checkedId is -1 when the group reports no checked chip, as when the selected chip is tapped
     * again, and re-checking mSelectedChipId keeps a filter selected. A new id reads the filter
     * from the chip's tag and reloads; a chip without a tag only changes the cached id.
     */
    private void chipSelectionChange(ChipGroup group,
                                     int checkedId)
    {
        // If the selected chip is reselected
        if (-1 == checkedId)
        {
            // Select it again to restore the selection
            group.check(mSelectedChipId);
        }
        // If we selected a new chip
        else if (checkedId != mSelectedChipId)
        {
            // cache the selection
            mSelectedChipId = checkedId;
            
            ScheduleFilterDescriptor newFilter = (ScheduleFilterDescriptor) group.<Chip>findViewById(
                    mSelectedChipId)
                                                                                 .getTag();
            
            if (newFilter != null)
            {
                mFilterType = newFilter.filterType;
                mFilterBy = newFilter.filterBy;
                updateFragment();
            }
        }
    }
    
    /**
     * Each chip gets a generated id so the group can report it, and it carries its descriptor as
     * the tag that chipSelectionChange reads back.
     */
    private Chip createChip(final LayoutInflater inflater,
                            final ScheduleFilterDescriptor descriptor)
    {
        final Chip chip = (Chip) inflater.inflate(R.layout.single_select_chip,
                                                  mChipGroup,
                                                  false);
        chip.setId(View.generateViewId());
        chip.setText(descriptor.filterByDisplay);
        chip.setTag(descriptor);
        return chip;
    }
    
    private void updateDateView()
    {
        mCurrentPageDate.setText(mDateHeaderFormat.format(getDate()));
    }
    
    /**
     * The first call adds the child to fragmentContainer with the current date and filter; later
     * calls go through DailyScheduleFragment.updateFilters, which decides whether to reload.
     */
    private void updateFragment()
    {
        if (mScheduleFragment == null)
        {
            mScheduleFragment = DailyScheduleFragment.newInstance(getDate(),
                                                                  mFilterType,
                                                                  mFilterBy);
            final FragmentManager childManager = getChildFragmentManager();
            childManager.beginTransaction()
                        .replace(R.id.fragmentContainer,
                                 mScheduleFragment)
                        .commit();
        }
        else
        {
            mScheduleFragment.updateFilters(getDate(),
                                            mFilterType,
                                            mFilterBy);
        }
    }
    
    /**
     * Date of the page being shown; it is read for the header and for every update of the child.
     */
    protected abstract Date getDate();
    
    /**
     * Moves the shown date one step in the given direction, DIRECTION_LEFT (-1) or DIRECTION_RIGHT
     * (1); the caller refreshes the views afterwards.
     */
    protected abstract void updateDate(final int direction);
}
