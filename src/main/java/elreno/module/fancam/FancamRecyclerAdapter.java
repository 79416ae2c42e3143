/*
 * Turns a list of GalleryContent into gallery rows. onCreateViewHolder inflates a row and keeps
 * its three views in a GalleryViewHolder. onBindViewHolder fills them and sets the row's tap from
 * the gallery at that position.
 */
package elreno.module.fancam;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.fan360.GalleryContent;

import java.util.List;

import elreno.module.media.MediaUtil;
import elreno.view.ElrenoRecyclerAdapter;
import elreno.view.SimpleAssetImageView;

/**
 * The fancam galleries: each row shows a gallery's first photo, its name and how many photos it
 * has; a tap opens the gallery's photos.
 */
public class FancamRecyclerAdapter extends ElrenoRecyclerAdapter<GalleryContent, FancamRecyclerAdapter.GalleryViewHolder> {

    public FancamRecyclerAdapter(List<GalleryContent> galleries) {
        super(galleries);
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GalleryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fancam_gallery_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        GalleryContent gallery = getItem(position);
        // A null photo list counts as zero photos, so the row shows a zero count and loads no
        // image.
        int count = gallery.photos == null ? 0 : gallery.photos.size();
        holder.name.setText(gallery.name);
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. For example, 1 gives the singular wording and 5 the plural.
        holder.count.setText(holder.itemView.getResources().getQuantityString(R.plurals.fancam_gallery_photos, count, count));
        // Cleared first so a reused row never keeps the previous gallery's photo when this gallery
        // has none.
        holder.photo.clearImageDrawable();
        if (count > 0) {
            holder.photo.loadExternalAsset(gallery.photos.get(0).url);
        }
        holder.itemView.setOnClickListener(v -> {
            // A tap on an empty gallery does nothing. Opening the gallery needs the view's context
            // to be an Activity, and it starts at photo 0.
            if (count > 0 && v.getContext() instanceof Activity) {
                MediaUtil.showGalleryContent((Activity) v.getContext(), gallery, 0);
            }
        });
    }

    static class GalleryViewHolder extends RecyclerView.ViewHolder {
        final SimpleAssetImageView photo;
        final TextView name;
        final TextView count;

        GalleryViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.galleryPhoto);
            name = itemView.findViewById(R.id.galleryName);
            count = itemView.findViewById(R.id.galleryPhotoCount);
        }
    }
}
