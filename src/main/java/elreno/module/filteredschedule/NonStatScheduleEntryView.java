/*
 * Schedule card for an entry with an image, an optional extra description line and a live badge,
 * built on BaseScheduleEntryView's date, time and description handling. It swaps the description
 * view for the title view, then fills its own views after the base initialize has run.
 */
package elreno.module.filteredschedule;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sportinginnovations.elreno.core.R;

import elreno.view.AbstractAssetImageView;

public class NonStatScheduleEntryView extends BaseScheduleEntryView
{
    /**
     * These fields have no initializers because inflateAndFindViews assigns them from the base
     * constructor, before field initializers would run.
     */
    private AbstractAssetImageView mEventImageView;
    private TextView mLiveEventTextView;
    private TextView mExtraDescriptionView;
    
    public NonStatScheduleEntryView(@NonNull final Context context)
    {
        this(context, null);
    }
    
    public NonStatScheduleEntryView(@NonNull final Context context, @Nullable final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public NonStatScheduleEntryView(@NonNull final Context context,
                                    @Nullable final AttributeSet attrs,
                                    final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void inflateAndFindViews(final LayoutInflater inflater)
    {
        super.inflateAndFindViews(inflater);
        // Replaces the base class's eventSport view, so the description text lands in eventTitle.
        mDescription = (TextView) findViewById(R.id.eventTitle);
        mEventImageView = findViewById(R.id.eventImage);
        mEventImageView.setRetainImage(true);
        mLiveEventTextView = findViewById(R.id.liveText);
        mExtraDescriptionView = findViewById(R.id.eventType);
    }
    
    @Override
    public int getLayoutResourceId()
    {
        return R.layout.new_non_stat_card_view;
    }
    
    @Override
    protected void initialize()
    {
        super.initialize();
        ScheduleEntryDescriptor descriptor = getData();
        mEventImageView.loadExternalAsset(descriptor.imageUrl);
    
        if (TextUtils.isEmpty(descriptor.extraDescription))
        {
            mExtraDescriptionView.setVisibility(GONE);
        }
        else
        {
            mExtraDescriptionView.setVisibility(VISIBLE);
            mExtraDescriptionView.setText(descriptor.extraDescription);
        }

        // Runs after super.initialize, so it sets the final visibility of the date and time views:
        // a live entry shows the live text instead of them, and any other entry shows both.
        if (descriptor.live)
        {
            mLiveEventTextView.setVisibility(VISIBLE);
            mDate.setVisibility(GONE);
            mTime.setVisibility(GONE);
        }
        else
        {
            mLiveEventTextView.setVisibility(GONE);
            mDate.setVisibility(VISIBLE);
            mTime.setVisibility(VISIBLE);
        }
    }
}
