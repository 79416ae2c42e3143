/*
 * Base for described views built around a horizontal RecyclerView. The constructor inflates the
 * subclass's layout, finds the list by id, gives it a horizontal linear layout manager and
 * attaches a scroll listener. Subclasses supply the layout and the two analytics calls. Two flags
 * make each event fire at most once for each view instance.
 */
package elreno.view.described;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Described view showing a horizontal list. The first user swipe and the
 * first time the list reaches its end each send one analytics event.
 */
public abstract class HorizontalScrollingWidget<T extends ViewDescriptor> extends DescribedView<T> {

    protected T mDescriptor;
    protected RecyclerView mRecyclerView;
    /**
     * Neither flag is ever reset, so rebinding a new descriptor does not send the events again.
     */
    private boolean mHasSwiped;
    private boolean mHasSwipedToEnd;

    public HorizontalScrollingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The abstract getter runs inside the base constructor, before any subclass field is set,
        // so it must return a value that needs no instance state.
        getLayoutInflater().inflate(getHorizontalScrollingLayout(), this);
        // The inflated layout must contain a RecyclerView with the id recyclerView.
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the dragging state counts, so a scroll started from code never sends the
                // swipe event.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !mHasSwiped) {
                    mHasSwiped = true;
                    sendSwipeGAEvent();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dx above 0 means moving toward the end, and canScrollHorizontally(1) being false
                // means no room remains on the right. A list short enough to fit never scrolls, so
                // the end event never fires for it.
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
     * Shows the view for a descriptor with valid data.
     */
    protected void setUpHeader(T descriptor) {
        // The base only makes the view visible; subclasses can override this to bind header
        // fields.
        showDescribedView();
    }

    /**
     * A copy of the list without null entries; a null list gives an empty one.
     */
    protected <E> List<E> cleanDescriptorList(List<E> list) {
        // A new list is always returned, so callers can change it without touching the
        // descriptor's list; for example, [a, null, b] gives [a, b].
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
