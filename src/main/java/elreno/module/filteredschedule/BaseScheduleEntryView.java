/*
 * Card view base for one schedule entry: the constructor inflates the subclass's layout and looks
 * up the description, date and time views, and initialize fills them from the
 * ScheduleEntryDescriptor held by the card. Tapping the card opens the entry's link, and a card is
 * redrawn only when a new descriptor differs by equals.
 */
package elreno.module.filteredschedule;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sportinginnovations.elreno.core.R;

import elreno.util.ElrenoNavigator;
import elreno.util.ViewDescriptorUtils;
import elreno.view.googleCard.ElrenoCardView;

public abstract class BaseScheduleEntryView extends ElrenoCardView<ScheduleEntryDescriptor>
{
    protected TextView mDescription;
    protected TextView mDate;
    protected TextView mTime;

    public BaseScheduleEntryView(@NonNull final Context context)
    {
        this(context, null);
    }

    public BaseScheduleEntryView(@NonNull final Context context, @Nullable final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BaseScheduleEntryView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // inflateAndFindViews runs inside this constructor, before a subclass's own field
        // initializers run, so an override must not rely on subclass fields that have
        // initializers, and fields it assigns must have none or they would be reset.
        inflateAndFindViews(inflater);
        setUseCompatPadding(false);
    }

    protected void inflateAndFindViews(final LayoutInflater inflater)
    {
        // Attaches the layout to this card; a subclass may reassign mDescription afterwards to a
        // different view, as NonStatScheduleEntryView does.
        inflater.inflate(getLayoutResourceId(), this);

        mDescription = findViewById(R.id.eventSport);
        mDate = findViewById(R.id.eventDate);
        mDate.setVisibility(View.VISIBLE);
        mTime = findViewById(R.id.eventTime);
        mTime.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initialize()
    {
        ScheduleEntryDescriptor descriptor = getData();
        if (descriptor != null)
        {
            // mDescription is null when the layout has no view with its id, so it is checked,
            // while mDate and mTime are used without a check.
            if (mDescription != null)
            {
                mDescription.setText(descriptor.description);
                mDescription.setVisibility(View.VISIBLE);
            }

            // A null date hides the date view. A null time hides the time view.
            String date = ViewDescriptorUtils.generateDateTimeStringFromWrapper(getContext(), descriptor.eventDate);
            String time = ViewDescriptorUtils.generateDateTimeStringFromWrapper(getContext(), descriptor.eventTime);

            if (date != null)
            {
                mDate.setText(date);
                mDate.setVisibility(View.VISIBLE);
            }
            else
            {
                mDate.setVisibility(View.GONE);
            }

            if (time != null)
            {
                mTime.setText(time);
                mTime.setVisibility(View.VISIBLE);
            }
            else
            {
                mTime.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onCardClicked()
    {
        ScheduleEntryDescriptor descriptor = getData();
        // Navigation happens only when there is data and a link that
        // ViewDescriptorUtils.isValidNavigation accepts; otherwise the tap does nothing.
        if ((descriptor != null) && ViewDescriptorUtils.isValidNavigation(descriptor.link))
        {
            final Intent intent = ElrenoNavigator.generateIntent(getContext(), descriptor.link);
            ElrenoNavigator.navigateInternally(getContext(), intent);
        }
    }

    @Override
    protected boolean shouldUpdate(@NonNull final ScheduleEntryDescriptor oldDescriptor,
                                   @NonNull final ScheduleEntryDescriptor newDescriptor)
    {
        // Uses ScheduleEntryDescriptor.equals, so a change in any of its compared fields redraws
        // the card.
        return !oldDescriptor.equals(newDescriptor);
    }

    @Override
    protected boolean isValidObject(@Nullable final ScheduleEntryDescriptor descriptor)
    {
        // Only STAT_EVENT and NONSTAT_EVENT descriptors pass hasValidData.
        return (descriptor != null) && descriptor.hasValidData();
    }

    @Override
    public boolean isClickable()
    {
        return true;
    }

    @LayoutRes
    public abstract int getLayoutResourceId();
}
