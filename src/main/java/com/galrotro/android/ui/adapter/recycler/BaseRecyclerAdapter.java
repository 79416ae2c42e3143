package com.galrotro.android.ui.adapter.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base class for RecyclerView adapter of a list type.
 * <p>
 * <p>Each list item is rendered in a ViewHolder and its data is bound into that holder using
 * {@link #onBindViewHolder(RecyclerView.ViewHolder, Object)}.</p>
 */
public abstract class BaseRecyclerAdapter<ItemType, VH extends RecyclerView.ViewHolder> extends GridAdapter<VH> implements Iterable<ItemType> {

    /**
     * Only the list constructor replaces this list; setItems always refills the same list.
     */
    private List<ItemType> items = new ArrayList<>();

    public BaseRecyclerAdapter() {
        super();
    }

    /**
     * Keeps the given list itself, so later setItems calls clear and refill the caller's list.
     */
    public BaseRecyclerAdapter(List<ItemType> items) {
        super();

        this.items = items;
    }

    protected abstract void onBindViewHolder(VH holder, ItemType item);

    @Override
    final public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, items.get(position));
    }

    @Override
    public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Determines if the Data Adapter is empty.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Returns the index of item in the current adapter's items.
     *
     * @param item The item for which We want to the index.
     */
    public int indexOf(ItemType item) {
        return items.indexOf(item);
    }

    @Override
    public Iterator<ItemType> iterator() {
        return items.iterator();
    }

    /**
     * Replaces everything and reports a full change, so no per-item animations run.
     */
    public void setItems(List<ItemType> genericList) {
        List<ItemType> newItems = new ArrayList<>(genericList);
        items.clear();
        items.addAll(newItems);

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so subclasses with several layouts must override
        // this.
        return 1;
    }
}
