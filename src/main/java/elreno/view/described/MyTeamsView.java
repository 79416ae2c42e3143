/*
 * Horizontal list of the fan's followed teams, with an empty-state message. init cleans the team
 * list on the descriptor and sets up the header. It then shows either emptyStateText in place of
 * the list or the teams in a MyTeamsAdapter, which is created once and afterwards updated by
 * diffing against its old contents. Swipe hooks send Firebase events named by string resources,
 * with null parameters.
 */
package elreno.view.described;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.common.util.CollectionUtils;
import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.MyTeamsDescriptor;

import elreno.manager.FirebaseAnalyticsManager;

public class MyTeamsView extends HorizontalScrollingWidget<MyTeamsDescriptor> {

    private TextView mEmptyStateView;

    public MyTeamsView(Context context) {
        this(context, null);
    }

    public MyTeamsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTeamsView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.card_padding_large));

        mEmptyStateView = findViewById(R.id.empty_state_text);
    }

    @Override
    protected int getHorizontalScrollingLayout() {
        return R.layout.horizontal_scrolling_widget_with_empty_state;
    }

    @Override
    public void init(MyTeamsDescriptor myTeamsDescriptor) {
        mDescriptor = myTeamsDescriptor;

        // The filtered list replaces the descriptor's own teams field, so the caller's descriptor
        // is changed too.
        mDescriptor.teams = cleanDescriptorList(mDescriptor.teams);

        if (mDescriptor.hasValidData()) {
            setUpHeader(myTeamsDescriptor);
            // Even when the data is valid, an empty team list still shows the header, but the
            // recycler is hidden and the empty-state text takes its place.
            if (CollectionUtils.isEmpty(myTeamsDescriptor.teams)) {
                mEmptyStateView.setVisibility(VISIBLE);
                mEmptyStateView.setText(mDescriptor.emptyStateText);
                mRecyclerView.setVisibility(GONE);
            } else {
                mEmptyStateView.setVisibility(GONE);
                mRecyclerView.setVisibility(VISIBLE);
                if (mRecyclerView.getAdapter() == null) {
                    // editable is read only when the adapter is first created; later init calls
                    // reuse the adapter and pass no new editable value.
                    mRecyclerView.setAdapter(new MyTeamsAdapter(mDescriptor.teams,
                            myTeamsDescriptor.editable));
                } else {
                    MyTeamsAdapter adapter = (MyTeamsAdapter) mRecyclerView.getAdapter();
                    // The diff runs from the adapter's current data to the new teams, before clear
                    // and addAll replace that data.
                    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new HorizontalScrollDiffCallback(adapter.getData(), mDescriptor.teams));
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    adapter.addAll(mDescriptor.teams);
                    result.dispatchUpdatesTo(adapter);
                }
            }
        } else {
            hideDescribedView();
        }
    }

    @Override
    protected void sendSwipeGAEvent() {
        FirebaseAnalyticsManager.getInstance(getContext()).sendFirebaseEvent(
                getContext().getString(R.string.ga_my_teams_swipe), null);
    }

    @Override
    protected void sendSwipeEndGAEvent() {
        FirebaseAnalyticsManager.getInstance(getContext()).sendFirebaseEvent(
                getContext().getString(R.string.ga_my_teams_swipe_end), null);
    }
}
