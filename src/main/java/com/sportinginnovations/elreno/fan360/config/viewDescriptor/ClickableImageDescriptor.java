/*
 * An image given both as a plain url and as an Asset, with a link descriptor and a map of sponsor
 * metadata; ImageListDescriptor holds a list of these.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import com.sportinginnovations.elreno.fan360.common.Asset;
import java.util.Map;

public class ClickableImageDescriptor extends ViewDescriptor {

    public String imageUrl;
    public Asset image;
    public NavigableDescriptor link;
    public Map<String, String> sponsorAssetMetadata;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<ClickableImageDescriptor> CREATOR = creator(ClickableImageDescriptor.class);
}
