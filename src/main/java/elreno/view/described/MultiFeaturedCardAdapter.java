/*
 * RecyclerView adapter with a single view type over versus descriptors. Each holder's view is
 * created in code at a fixed width taken from a dimension resource and at wrap-content height.
 * Each bind passes the descriptor at that position to the card's init.
 */
package elreno.view.described;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.VersusViewDescriptor;

import java.util.List;

import elreno.view.ElrenoRecyclerAdapter;

/**
 * One versus card ({@link MultiFeaturedStatVersusView}) per featured event.
 */
public class MultiFeaturedCardAdapter extends ElrenoRecyclerAdapter<VersusViewDescriptor, MultiFeaturedCardAdapter.CardHolder> {

    public MultiFeaturedCardAdapter(List<VersusViewDescriptor> featuredEvents) {
        super(featuredEvents);
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MultiFeaturedStatVersusView view = new MultiFeaturedStatVersusView(parent.getContext());
        // A fixed width gives every card the same size, whatever its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                parent.getResources().getDimensionPixelSize(com.sportinginnovations.elreno.core.R.dimen.multi_featured_card_width),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardHolder(view);
    }

    /**
     * Recycled holders come back through this method, so each card shows only what the last init
     * call gave it.
     */
    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        ((MultiFeaturedStatVersusView) holder.itemView).init(getItem(position));
    }

    /**
     * The holder only wraps the card; binding casts itemView back to the card type.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        CardHolder(MultiFeaturedStatVersusView itemView) {
            super(itemView);
        }
    }
}
