/*
 * Horizontal carousel of featured cards that snaps a card into place after a fling and lays items
 * out with a zooming center layout manager. init first filters the descriptor's list. On the first
 * call it creates the adapter; on later calls it diffs the adapter's current items against the new
 * list and dispatches only the changes. Swipe and swipe-end hooks from the base widget log
 * analytics events under the SOCIAL category.
 */
package elreno.view.described;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.MultiFeaturedCardDescriptor;

import elreno.domain.ElrenoGACategory;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.view.layoutmanager.ZoomCenterHorizontalLayoutManager;

public class MultiFeaturedCardView extends HorizontalScrollingWidget<MultiFeaturedCardDescriptor> {

    public MultiFeaturedCardView(Context context) {
        this(context, null);
    }

    public MultiFeaturedCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiFeaturedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getHorizontalScrollingLayout() {
        return R.layout.multi_featured_event_view;
    }

    @Override
    public void init(MultiFeaturedCardDescriptor featuredCardsList) {
        mDescriptor = featuredCardsList;

        // The cleaned list is written back onto the descriptor itself, so the caller's descriptor
        // afterwards holds the filtered list.
        mDescriptor.featuredEvents = cleanDescriptorList(mDescriptor.featuredEvents);

        // A snap helper sets itself as the fling listener, and SnapHelper throws if one is already
        // set. This check keeps repeated init calls from attaching a second helper.
        if (mRecyclerView.getOnFlingListener() == null) {
            LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
            linearSnapHelper.attachToRecyclerView(mRecyclerView);
        }

        if (mDescriptor.hasValidData()) {
            setUpHeader(featuredCardsList);
            if (mRecyclerView.getAdapter() == null) {
                mRecyclerView.setLayoutManager(new ZoomCenterHorizontalLayoutManager(getContext()));
                mRecyclerView.setAdapter(new MultiFeaturedCardAdapter(mDescriptor.featuredEvents));
            } else {
                MultiFeaturedCardAdapter adapter = (MultiFeaturedCardAdapter) mRecyclerView.getAdapter();
                // The diff is taken from adapter.getData() before clear and addAll change the
                // adapter's contents.
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new HorizontalScrollDiffCallback(adapter.getData(), mDescriptor.featuredEvents));
                adapter.clear();
                adapter.addAll(mDescriptor.featuredEvents);
                result.dispatchUpdatesTo(adapter);
            }
        } else {
            hideDescribedView();
        }
    }

    @Override
    protected void sendSwipeGAEvent() {
        FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(),
                R.string.ga_multi_featured_event_swipe, ElrenoGACategory.SOCIAL, 0);
    }

    @Override
    protected void sendSwipeEndGAEvent() {
        FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(),
                R.string.ga_multi_featured_event_swipe_end, ElrenoGACategory.SOCIAL, 0);
    }
}
