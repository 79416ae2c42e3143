/*
 * Binds a schedule entry descriptor to a stats card with two team rows, a status line, an optional
 * extra description and a followed-event marker. initialize reads the row, description and
 * indicator views that inflateAndFindViews looked up. It also writes to mDate and mTime, which it
 * does not declare itself. The status line shows period and clock while the event is live, or a
 * final label once the start time has passed.
 */
package elreno.module.filteredschedule;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;

import elreno.util.NewEventUtil;
import elreno.view.EventTeamStatsRowView;

public class StatScheduleEntryView extends BaseScheduleEntryView {

    private EventTeamStatsRowView mUpperTeamRow;
    private EventTeamStatsRowView mLowerTeamRow;
    private TextView mAdditionalDescription;
    private View mFollowedEventIndicator;

    public StatScheduleEntryView(Context context) {
        this(context, null);
    }

    public StatScheduleEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatScheduleEntryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void inflateAndFindViews(LayoutInflater inflater) {
        super.inflateAndFindViews(inflater);

        mUpperTeamRow = findViewById(R.id.upperTeamRowView);
        mLowerTeamRow = findViewById(R.id.lowerTeamRowView);
        mAdditionalDescription = findViewById(R.id.eventDescription);
        mFollowedEventIndicator = findViewById(R.id.followedEventIndicator);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.new_stat_event_card_view;
    }

    @Override
    protected void initialize() {
        super.initialize();

        ScheduleEntryDescriptor data = getData();

        // Each row is cleared before init so values left from an earlier binding of this view do
        // not remain.
        mUpperTeamRow.clear();
        mUpperTeamRow.init(data.versus.upperTeam);
        mLowerTeamRow.clear();
        mLowerTeamRow.init(data.versus.lowerTeam);

        // While live, a non-empty period replaces the date text, and the clock is shown only when
        // it is non-empty. Otherwise mTime keeps whatever super.initialize gave it.
        if (data.live) {
            if (!TextUtils.isEmpty(data.period)) {
                mDate.setText(data.period);
            }
            if (!TextUtils.isEmpty(data.clock)) {
                mTime.setText(data.clock);
                mTime.setVisibility(VISIBLE);
            }
        } else if (NewEventUtil.isCurrentOrPastEvent(data.eventDate.startDateTime)){
            mTime.setText(getContext().getString(R.string.stats_final_time));
            mTime.setVisibility(VISIBLE);
        }

        // Description
        if (!TextUtils.isEmpty(data.extraDescription)) {
            mAdditionalDescription.setText(data.extraDescription);
            mAdditionalDescription.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the description's space, so cards with and without
            // a description keep the same layout.
            mAdditionalDescription.setVisibility(INVISIBLE);
        }

        if (data.followedEvent) {
            mFollowedEventIndicator.setVisibility(VISIBLE);
        } else {
            mFollowedEventIndicator.setVisibility(GONE);
        }
    }
}
