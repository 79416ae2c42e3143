/*
 * Puts a fixed number of header rows ahead of a body list and translates each adapter position for
 * the subclass. Headers take positions 0 to headerCount - 1, and body rows get position -
 * headerCount. submitList diffs the new list against the shown one using the given item callback,
 * then reports the changes shifted past the headers, so the header rows stay in place. Subclasses
 * supply creation, binding, ids and body view types for each of the two parts.
 */
package elreno.view;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with a fixed number of header rows above a body list. Adapter positions below the
 * header count are headers; body position = adapter position - header count. A submitted list is
 * compared with the shown one by the item callback, and only the changes are dispatched.
 */
public abstract class HeaderRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Header view types are MIN_VALUE plus the header index, e.g. MIN_VALUE + 1 for the second
     * header; body view types from getBodyViewType must stay outside that range, or they would be
     * created as headers.
     */
    private static final int HEADER_VIEW_TYPE = Integer.MIN_VALUE;

    private final int mHeaderCount;
    private final DiffUtil.ItemCallback<T> mItemCallback;
    private List<T> mItems = new ArrayList<>();

    public HeaderRecyclerViewAdapter(int headerCount, DiffUtil.ItemCallback<T> itemCallback) {
        mHeaderCount = headerCount;
        mItemCallback = itemCallback;
    }

    public void submitList(List<T> list) {
        final List<T> oldList = mItems;
        // Copying means later changes to the caller's list cannot change what the adapter shows; a
        // null list becomes an empty one.
        final List<T> newList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return mItemCallback.areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return mItemCallback.areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }
        });
        // The new list is stored before dispatching, so getItemCount already reports the new size
        // when RecyclerView handles the notifications.
        mItems = newList;
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                // DiffUtil reports body positions; adding the header count turns them into adapter
                // positions, so an insert at body 0 with 2 headers is announced at 2.
                notifyItemRangeInserted(position + mHeaderCount, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position + mHeaderCount, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition + mHeaderCount, toPosition + mHeaderCount);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position + mHeaderCount, count, payload);
            }
        });
    }

    /**
     * The body item at that body position, or null outside the body.
     */
    public T getItem(int bodyPosition) {
        // A position outside the body, including a negative one, gives null instead of an
        // exception.
        return bodyPosition >= 0 && bodyPosition < mItems.size() ? mItems.get(bodyPosition) : null;
    }

    @Override
    public int getItemCount() {
        return mHeaderCount + mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 2 headers and 3 items there are 5 rows, and adapter position 3 is body
        // position 1.
        return position < mHeaderCount ? HEADER_VIEW_TYPE + position : getBodyViewType(position - mHeaderCount);
    }

    @Override
    public long getItemId(int position) {
        return position < mHeaderCount ? getHeaderItemId(position) : getBodyItemId(position - mHeaderCount);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The range check matches the encoding from getItemViewType, and the subclass gets the
        // plain header index back.
        if (viewType >= HEADER_VIEW_TYPE && viewType < HEADER_VIEW_TYPE + mHeaderCount) {
            return onCreateHeaderViewHolder(parent, viewType - HEADER_VIEW_TYPE);
        }
        return onCreateBodyViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (position < mHeaderCount) {
            onBindHeaderViewHolder(holder, position);
        } else {
            onBindBodyViewHolder(holder, position - mHeaderCount);
        }
    }

    public abstract VH onCreateHeaderViewHolder(ViewGroup parent, int headerIndex);

    public abstract VH onCreateBodyViewHolder(ViewGroup parent, int bodyViewType);

    public abstract void onBindHeaderViewHolder(VH headerHolder, int headerPosition);

    public abstract void onBindBodyViewHolder(VH bodyHolder, int bodyPosition);

    public abstract long getHeaderItemId(int headerPosition);

    public abstract long getBodyItemId(int bodyPosition);

    public abstract int getBodyViewType(int bodyPosition);
}
