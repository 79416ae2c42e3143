package elreno.module.main.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;

import elreno.view.UpdatableView;
import elreno.view.described.DescribedView;
import elreno.view.googleCard.ElrenoCardView;

/**
 * A list row that shows one item: its view is an {@link UpdatableView}, an {@link ElrenoCardView}
 * or a {@link DescribedView} of the item's type, or a plain view that shows nothing (a spacer).
 *
 * @param <T> the item's type
 */
public class ElrenoViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * @param viewType the adapter's view type (or header/body index) the row was made for
     */
    public ElrenoViewHolder(View itemView, int viewType) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public void update(T data) {
        if (itemView instanceof UpdatableView) {
            ((UpdatableView<T>) itemView).update(data);
        } else if (itemView instanceof ElrenoCardView) {
            ((ElrenoCardView<T>) itemView).setData(data);
        } else if (itemView instanceof DescribedView) {
            ((DescribedView<ViewDescriptor>) itemView).init((ViewDescriptor) data);
        }
    }
}
