/*
 * Keeps its own copy of the items, which subclasses read through getItem and getData, and turns on
 * stable ids equal to the adapter position.
 */
package elreno.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with stable ids taken from the item positions.
 */
public abstract class ElrenoRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> mData = new ArrayList<>();

    public ElrenoRecyclerAdapter(Collection<T> data) {
        setHasStableIds(true);
        if (data != null) {
            mData.addAll(data);
        }
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * Returns the backing list itself, so edits made through it change the adapter's data.
     */
    public List<T> getData() {
        return mData;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Neither addAll nor clear notifies the adapter, so the caller must do that after changing the
     * list.
     */
    public void addAll(Collection<T> items) {
        mData.addAll(items);
    }

    public void clear() {
        mData.clear();
    }
}
