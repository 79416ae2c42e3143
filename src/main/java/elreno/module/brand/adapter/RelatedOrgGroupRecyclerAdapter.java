/*
 * Adapts a shared RelatedOrgGroupAdapterHelper to a RecyclerView. The count, the view types, view
 * creation and binding are all passed to the helper, and only org rows get a click that records
 * the selection back in the helper.
 */
package elreno.module.brand.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The sport picker's list: the helper's headers and org rows; tapping an org row selects its
 * position.
 */
public class RelatedOrgGroupRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RelatedOrgGroupAdapterHelper mHelper;

    public RelatedOrgGroupRecyclerAdapter(RelatedOrgGroupAdapterHelper helper) {
        mHelper = helper;
    }

    @Override
    public int getItemCount() {
        return mHelper.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mHelper.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No convertView is passed, since RecyclerView recycles holders itself; the layout params
        // make each row fill the list's width.
        View view = mHelper.getViewForType(parent.getContext(), viewType, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mHelper.updateViewForPosition(holder.itemView, position);
        if (getItemViewType(position) == RelatedOrgGroupAdapterHelper.ROW_TYPE) {
            // Reads the holder's position when the click happens, not the bound position, so the
            // selection follows the row if items have moved since binding.
            holder.itemView.setOnClickListener(v -> mHelper.setSelectedItem(holder.getAdapterPosition()));
        }
    }

    public void clear() {
        // Empties the helper first, so the redraw that follows reads the new, empty count.
        mHelper.clear();
        notifyDataSetChanged();
    }
}
