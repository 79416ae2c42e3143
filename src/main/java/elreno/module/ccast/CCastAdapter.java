/*
 * Shows a channel's publications in a RecyclerView and keeps one row marked selected, tracked by
 * both its adapter position and its item id. A click reports the publication to the listener along
 * with whether it was already the selection. A change of selection rebinds the old and new rows,
 * so onBindViewHolder moves the selected state between them.
 */
package elreno.module.ccast;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.fan360.ccast.CCastChannel;
import com.sportinginnovations.elreno.fan360.ccast.CCastPublication;
import com.sportinginnovations.elreno.fan360.ccast.CCastVideoAsset;

import elreno.view.ElrenoRecyclerAdapter;

public class CCastAdapter extends ElrenoRecyclerAdapter<CCastPublication, CCastAdapter.EvsViewHolder> {
    private OnCCastPublicationSelectedListener mListener;
    private int mSelectedIndex = 0;  // defaults to first item
    /**
     * Field initializers run after the super constructor, so the publications are already in place
     * when the first item's id is read.
     */
    private long mSelectedId = getItemId(0);

    public CCastAdapter(final CCastChannel channel, final OnCCastPublicationSelectedListener listener) {
        super(channel.publications);
        mListener = listener;
    }

    @Override
    public EvsViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final EvsListRow evsRow = new EvsListRow(parent.getContext(), mListener);
        evsRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final EvsViewHolder vh = new EvsViewHolder(evsRow);
        vh.itemView.setOnClickListener(generateViewHolderClickListener(vh));
        return vh;
    }

    @Override
    public void onBindViewHolder(final EvsViewHolder holder, final int position) {
        // Comparing ids rather than positions keeps the selection on the same publication if rows
        // shift.
        holder.itemView.setSelected(getItemId(position) == mSelectedId);
        ((EvsListRow) holder.itemView).update(getItem(position));
    }

    private View.OnClickListener generateViewHolderClickListener(final EvsViewHolder holder) {
        return view -> {
            // True when the clicked row is already the selection; it is passed on as
            // selectedAlready.
            boolean newSelection = mSelectedId == holder.getItemId();

            if(mListener != null) {
                mListener.onCCastPublicationSelected(((EvsListRow) holder.itemView).getData(), newSelection);
            }

            // Otherwise the old position is rebound first, while mSelectedIndex still points at
            // it, so it loses the selected state; the new position is then stored and rebound with
            // it.
            if(newSelection) {
                // holder is already selected item, do nothing
                return;
            }

            //update the previously selected to match
            notifyItemChanged(mSelectedIndex);

            //let new selection expand
            mSelectedIndex = holder.getLayoutPosition();
            mSelectedId = holder.getItemId();
            notifyItemChanged(mSelectedIndex);
        };
    }

    @Override
    public void onViewRecycled(EvsViewHolder holder) {
        // Clears the row after the base recycling step, before it can be bound to another
        // publication.
        super.onViewRecycled(holder);
        ((EvsListRow) holder.itemView).clear();
    }

    public static class EvsViewHolder extends RecyclerView.ViewHolder {
        public EvsViewHolder(EvsListRow itemView) {
            super(itemView);
        }
    }

    public interface OnCCastPublicationSelectedListener {
        void onCCastPublicationSelected(CCastPublication publication, boolean selectedAlready);
        void onCCastVideoAssetSelected(CCastVideoAsset asset, boolean selectedAlready);
    }
}
