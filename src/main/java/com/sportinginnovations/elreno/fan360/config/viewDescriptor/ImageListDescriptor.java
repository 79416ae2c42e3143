/*
 * A list of clickable images. It counts as valid only with at least one image, replacing the
 * inherited check instead of adding to it.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import java.util.List;

public class ImageListDescriptor extends ViewDescriptor {

    public List<ClickableImageDescriptor> images;

    @Override
    public boolean hasValidData() {
        // A null list and an empty list both fail.
        return images != null && !images.isEmpty();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<ImageListDescriptor> CREATOR = creator(ImageListDescriptor.class);
}
