/*
 * Shows the video assets of one publication as thumbnails and keeps one position selected. Binding
 * marks the row whose position equals mSelected and loads its thumbnail image; a click reports the
 * asset to the listener with a skip flag, then moves the selection by rebinding the old and new
 * rows.
 */
package elreno.module.ccast;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.ccast.CCastPublication;
import com.sportinginnovations.elreno.fan360.ccast.CCastVideoAsset;

import elreno.view.SimpleAssetImageView;
import elreno.view.ElrenoRecyclerAdapter;

public class CCastThumbnailAdapter
        extends ElrenoRecyclerAdapter<CCastVideoAsset, CCastThumbnailAdapter.EvsThumbnailViewHolder> {
    /**
     * Receives each clicked asset, including repeat clicks on the selected one.
     */
    private CCastAdapter.OnCCastPublicationSelectedListener mListener;
    /**
     * Position of the highlighted thumbnail; starts at 0 so the first asset is highlighted, and
     * clear resets it to 0.
     */
    private int mSelected;

    public CCastThumbnailAdapter(CCastPublication publication, CCastAdapter.OnCCastPublicationSelectedListener listener) {
        // The publication must be non-null; its videoAssets list backs the adapter.
        super(publication.videoAssets);
        setOnCCastPublicationSelectedListener(listener);
    }

    public void setOnCCastPublicationSelectedListener(CCastAdapter.OnCCastPublicationSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void clear() {
        super.clear();
        mSelected = 0;
    }

    @Override
    public EvsThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EvsThumbnailView evtv = new EvsThumbnailView(parent.getContext());
        evtv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EvsThumbnailViewHolder(evtv);
    }

    @Override
    public void onBindViewHolder(EvsThumbnailViewHolder holder, int position) {
        holder.itemView.setSelected(position == mSelected);
        EvsThumbnailView etv = (EvsThumbnailView) holder.itemView;
        etv.update(getItem(position));
        // A listener is made on each bind and reads the holder's position at click time, not at
        // bind time.
        holder.itemView.setOnClickListener(generateThumbClickListener(holder));
    }

    private View.OnClickListener generateThumbClickListener(final EvsThumbnailViewHolder holder) {
        return view -> {
            // Clicking the already selected thumbnail should not trigger a reload
            boolean skip = mSelected == holder.getLayoutPosition();
            // The listener hears about every click; on a repeat click skip is true, so the player
            // is not reloaded.
            if (mListener != null) {
                mListener.onCCastVideoAssetSelected(((EvsThumbnailView) holder.itemView).getData(),
                        skip);
            }
            if (skip) {
                return;
            }
            // For example, with 0 selected and a click on row 2: row 0 rebinds as unselected,
            // mSelected becomes 2, and row 2 rebinds as selected.
            notifyItemChanged(mSelected);
            mSelected = holder.getLayoutPosition();
            notifyItemChanged(mSelected);
        };
    }

    public static class EvsThumbnailViewHolder extends RecyclerView.ViewHolder {
        public EvsThumbnailViewHolder(EvsThumbnailView view) {
            super(view);
        }
    }

    private class EvsThumbnailView extends FrameLayout {
        private final SimpleAssetImageView evsThumbnail;
        /**
         * Last asset bound to this view, compared in update to avoid reloading the same image.
         */
        private CCastVideoAsset thumbData;

        public EvsThumbnailView(Context context) {
            super(context);

            LayoutInflater infl = LayoutInflater.from(context);
            infl.inflate(R.layout.ccast_thumb_entry, this);
            evsThumbnail = findViewById(R.id.thumbnail);
            evsThumbnail.setRetainImage(true);
        }

        public CCastVideoAsset getData() {
            return thumbData;
        }

        public void update(CCastVideoAsset data) {
            // Rebinding an equal asset, or a null one, leaves the current image in place.
            if (data != null && !data.equals(thumbData)) {
                thumbData = data;

                Uri thumbnailImageUri = null;
                // A missing thumbAsset or url leaves the URI null, and that null is passed on to
                // loadExternalAsset.
                try {
                    thumbnailImageUri = Uri.parse(thumbData.thumbAsset.url);
                } catch(NullPointerException | IllegalArgumentException e) {
                }
                evsThumbnail.loadExternalAsset(thumbnailImageUri);
            }
        }
    }
}
