/*
 * RecyclerView adapter that adds one pagination footer row after the subclass's items and asks a
 * LoadMoreListener for more data as rows near the end are bound. Subclasses implement the Internal
 * methods for their own rows. The final getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder add the footer at position getItemCountInternal() whenever the state is not
 * NONE. setState keeps the shared ListMetadata in step with that state and sends the matching
 * insert, remove or change notification. onAttachedToRecyclerView records the list and its
 * orientation, which are used for footer sizing and for scrolling to an error.
 */
package com.galrotro.android.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galrotro.android.contract.LoadMoreListener;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.adapter.recycler.GridAdapter;
import com.galrotro.android.ui.adapter.viewholders.ViewHolderPaginationFooter;
import com.galrotro.android.ui.model.ListErrorMetadata;
import com.galrotro.android.ui.model.ListMetadata;
import com.galrotro.android.ui.view.ViewPaginationFooter;

public abstract class PaginatedAdapter<ViewHolder extends RecyclerView.ViewHolder> extends GridAdapter<RecyclerView.ViewHolder> {

    /**
     * Set in onAttachedToRecyclerView; it stays false for layout managers that are neither linear
     * nor staggered, which gives the footer the horizontal sizing.
     */
    private boolean isVertical;
    private LoadMoreListener loadMoreListener;
    /**
     * Number of rows from the end at which binding a row triggers requestMore; it stays 0 until
     * setLoadMoreListener is called.
     */
    private int loadMoreThreshold;
    RecyclerView recyclerView;
    /**
     * The same object is handed to the footer holder on every bind, so setState updates it in
     * place rather than replacing it.
     */
    private ListMetadata listMetadata = new ListMetadata();
    private ListMetadata.State state = ListMetadata.State.NONE;
    private ViewPaginationFooter.Listener paginationFooterListener = new ViewPaginationFooter.Listener() {
        @Override
        public void onClickLoadMore(ListMetadata listMetadata) {
            loadMoreListener.requestMore();
        }
    };

    public void setState(ListMetadata.State state) {
        setState(state, null);
    }

    /**
     * The footer sits at index getItemCountInternal(), so its presence follows the state: leaving
     * NONE inserts it, entering NONE removes it, and moving between two non-NONE states only
     * rebinds it. A call with the current state does nothing, so a new error passed with an
     * unchanged state is ignored. A non-null error is stored as a new ListErrorMetadata built from
     * it.
     */
    public void setState(ListMetadata.State state, ListErrorMetadata error) {
        ListMetadata.State oldState = this.state;
        if (oldState != state) {
            this.state = state;
            listMetadata.state = state;
            listMetadata.listErrorMetadata = error == null ? null : new ListErrorMetadata(error);

            if (state == ListMetadata.State.NONE) {
                notifyItemRemoved(getItemCountInternal());
            }
            else {
                if (oldState == ListMetadata.State.NONE) {
                    notifyItemInserted(getItemCountInternal());
                }
                else {
                    notifyItemChanged(getItemCountInternal());
                }
            }

            // The list scrolls to the error footer only when the last data row is already visible.
            // For example, with 30 items and last visible position 29 it scrolls to 30, while a
            // user scrolled back to position 10 stays where they are.
            if (state == ListMetadata.State.ERROR && recyclerView != null) {
                if (findLastVisibleItemPosition() >= getItemCountInternal() -1) {
                    recyclerView.smoothScrollToPosition(getItemCountInternal());
                }
            }
        }
    }

    /**
     * Returns 0 while detached or for other layout managers. For a staggered grid it takes the
     * largest of the per-span last positions, so spans reporting 17 and 19 give 19.
     */
    private int findLastVisibleItemPosition() {
        int lastPosition = 0;

        if (recyclerView != null) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
            else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastPosition = lastPositions[0];
                for (int i = 0, lastPositionsLength = lastPositions.length; i < lastPositionsLength; i++) {
                    int position = lastPositions[i];
                    lastPosition = Math.max(lastPosition, position);
                }
            }
        }

        return lastPosition;
    }

    public ListMetadata.State getState() {
        return state;
    }

    public void setLoadMoreListener(int loadMoreThreshold, LoadMoreListener loadMoreListener) {
        this.loadMoreThreshold = loadMoreThreshold;
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Subclasses override this to give data rows their own ids; by default every data row gets 0.
     */
    protected long getItemIdInternal(int position) {
        return 0;
    }

    public abstract int getItemCountInternal();

    public abstract int getItemViewTypeInternal(int position);

    public abstract ViewHolder onCreateViewHolderInternal(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer is recognised by its view type, which is its layout resource id, and is bound
        // with the shared metadata instead of going to the subclass.
        if (viewHolder.getItemViewType() == R.layout.sg_view_pagination_footer) {
            ((ViewHolderPaginationFooter) viewHolder).bindData(listMetadata);
        }
        else {
            onBindViewHolderInternal((ViewHolder) viewHolder, position);
            // Binding a row within loadMoreThreshold of the end requests more, but only in state
            // NONE, so nothing fires while the footer shows loading or an error. In NONE
            // getItemCount includes no footer: with 20 rows and a threshold of 5, positions 16 to
            // 19 trigger a request.
            if (loadMoreListener != null) {
                if (position > getItemCount() - loadMoreThreshold && state == ListMetadata.State.NONE) {
                    loadMoreListener.requestMore();
                }
            }
        }
    }

    public abstract void onBindViewHolderInternal(ViewHolder viewHolder, int position);

    @Override
    public final int getItemCount() {
        // Adds one row for the footer whenever the state is anything other than NONE.
        return getItemCountInternal() + (state == ListMetadata.State.NONE ? 0 : 1);
    }

    @Override
    public final int getItemViewType(int position) {
        // The footer's type is its layout resource id, so subclass view types must differ from
        // that value.
        return position == getItemCountInternal() ? R.layout.sg_view_pagination_footer : getItemViewTypeInternal(position);
    }

    @Override
    public final long getItemId(int position) {
        int viewType = getItemViewType(position);
        return viewType < 3 ? -viewType : getItemIdInternal(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.sg_view_pagination_footer) {
            // The footer fills the cross axis: full width and wrapped height in a vertical list,
            // wrapped width and full height otherwise.
            RecyclerView.ViewHolder viewHolder = new ViewHolderPaginationFooter(parent, paginationFooterListener);
            viewHolder.itemView.setLayoutParams(
                    new ViewGroup.LayoutParams(isVertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                                               isVertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
            return viewHolder;
        }
        else {
            return onCreateViewHolderInternal(parent, viewType);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            this.isVertical = ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
        }
        else if (layoutManager instanceof StaggeredGridLayoutManager) {
            this.isVertical = ((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL;
        }

        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // With the reference cleared, setState skips the error scroll and
        // findLastVisibleItemPosition returns 0 while the adapter is detached.
        this.recyclerView = null;

        super.onDetachedFromRecyclerView(recyclerView);
    }
}
