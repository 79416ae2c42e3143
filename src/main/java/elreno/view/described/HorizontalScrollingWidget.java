package elreno.view.described;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;

import java.util.ArrayList;
import java.util.List;

import elreno.util.LocalizedStringUtil;

/**
 * Described view with an optional header over a horizontal list. The first user swipe and the
 * first time the list reaches its end each send one analytics event.
 */
public abstract class HorizontalScrollingWidget<T extends ViewDescriptor> extends DescribedView<T> {

    protected T mDescriptor;
    protected RecyclerView mRecyclerView;
    private final TextView mHeader;
    private boolean mHasSwiped;
    private boolean mHasSwipedToEnd;

    public HorizontalScrollingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getLayoutInflater().inflate(getHorizontalScrollingLayout(), this);
        mHeader = (TextView) findViewById(R.id.horizontalScrollingHeader);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !mHasSwiped) {
                    mHasSwiped = true;
                    sendSwipeGAEvent();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx > 0 && !recyclerView.canScrollHorizontally(1) && !mHasSwipedToEnd) {
                    mHasSwipedToEnd = true;
                    sendSwipeEndGAEvent();
                }
            }
        });
    }

    @LayoutRes
    protected abstract int getHorizontalScrollingLayout();

    protected abstract void sendSwipeGAEvent();

    protected abstract void sendSwipeEndGAEvent();

    /**
     * Shows the view, with the descriptor's localized name as header when it has one.
     */
    protected void setUpHeader(T descriptor) {
        showDescribedView();
        final String title = LocalizedStringUtil.getString(getContext(), descriptor.name);
        if (mHeader != null) {
            mHeader.setText(title);
            mHeader.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A copy of the list without null entries; a null list gives an empty one.
     */
    protected <E> List<E> cleanDescriptorList(List<E> list) {
        final List<E> cleaned = new ArrayList<>();
        if (list != null) {
            for (E item : list) {
                if (item != null) {
                    cleaned.add(item);
                }
            }
        }
        return cleaned;
    }
}
