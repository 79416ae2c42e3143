package com.galrotro.android.ui.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView;
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder;

import java.util.List;

/**
 * An adapter that uses a TypedHolder for maintaining children.
 * This should be used for simple use cases where you don't care about item types.
 */
public abstract class TypedHolderRecyclerAdapter<ItemType, ViewType extends View & AdapterItemView<ItemType>>
        extends BaseRecyclerAdapter<ItemType, TypedHolder<ViewType>> {

    /**
     * Read at click time, so it can be set or cleared after items are bound.
     */
    private AdapterItemClickListener<ItemType, ViewType> itemClickListener;

    public TypedHolderRecyclerAdapter() {
        super();
    }

    public TypedHolderRecyclerAdapter(List<ItemType> items) {
        super(items);
    }

    @Override
    public final TypedHolder<ViewType> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType passed through comes from getItemViewType, which is 1 unless overridden.
        return new TypedHolder<>(onCreateView(parent, viewType));
    }

    /**
     * A before bind method to provide a hook to call before bindView.
     *
     * @return true to continue with binding, false to skip binding the item
     */
    protected boolean onBeforeBindViewHolder(TypedHolder<ViewType> holder, ItemType item) {
        return true;
    }

    /**
     * Implementing classes provide an inflated ViewHolder view to bind.
     *
     * @param parent   parent list
     * @param viewType item view type from getItemViewType
     * @return the view that ViewHolder uses for rendering each item.
     */
    public abstract ViewType onCreateView(ViewGroup parent, int viewType);

    /**
     * Provides a callback directly after {@link #onBindViewHolder(TypedHolder, Object)} which does the actual binding
     * of data into the view.
     *
     * @param holder   the view tree to be rendered
     * @param dataItem item data to place in view (you can change any UI field in this call that your ViewHolder manages)
     */
    protected void onAfterBindViewHolder(TypedHolder<ViewType> holder, ItemType dataItem) {

    }

    /**
     * Override to control whether the item click listener set via setItemClickListener is attached to item views.
     *
     * @return true to enable calling the AdapterItemClickListener, false to disable that callback
     */
    protected boolean enableGlobalOnClickListener() {
        return true;
    }

    @Override
    protected final void onBindViewHolder(TypedHolder<ViewType> holder, ItemType dataItem) {
        // Returning false skips setData, the click listener and onAfterBindViewHolder, so a
        // recycled view keeps what it showed before.
        if (!onBeforeBindViewHolder(holder, dataItem)) {
            return;
        }

        final ViewType viewType = holder.getView();
        viewType.setData(dataItem);

        // The listener is attached only here; when disabled, this code does not remove one a view
        // already got.
        if (enableGlobalOnClickListener())
            viewType.setOnClickListener(viewClickListener);

        onAfterBindViewHolder(holder, dataItem);
    }

    private View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener == null) {
                return;
            }

            // The item comes from the view's own data, not the holder's position.
            ItemType item = ((AdapterItemView<ItemType>) v).getData();

            // indexOf uses equals, so with duplicate items the first match is reported; -1 means
            // the item left the list and the click is dropped.
            int position = indexOf(item);
            if (position == -1) {
                return;
            }

            itemClickListener.onClick((ViewType) v, item, position);
        }
    };

    public void setItemClickListener(AdapterItemClickListener<ItemType, ViewType> listener) {
        itemClickListener = listener;
    }

    public interface AdapterItemClickListener<ItemType, ViewType extends View & AdapterItemView<ItemType>> {
        void onClick(ViewType view, ItemType item, int position);
    }
}
