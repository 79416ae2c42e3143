/*
 * A view descriptor that can lead somewhere: a name map, a navigation type and value, and metadata
 * entries looked up by type. ButtonDescriptor extends it, and other descriptors hold one as a
 * link, target or action.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import java.util.List;
import java.util.Map;

public class NavigableDescriptor extends ViewDescriptor {

    public Map<String, String> name;
    public NavigationType navigationType;
    public String navigationValue;
    public List<DescriptorMetadata> metaData;

    public DescriptorMetadata getMetadataforType(final DescriptorMetadataType metadataType) {
        if (metaData != null) {
            for (DescriptorMetadata metadata : metaData) {
                // Compares the enum by identity and returns the first match. A null metaData list
                // or no match gives null, and a null type matches an entry whose type is null.
                if (metadata.type == metadataType) {
                    return metadata;
                }
            }
        }
        return null;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<NavigableDescriptor> CREATOR = creator(NavigableDescriptor.class);
}
