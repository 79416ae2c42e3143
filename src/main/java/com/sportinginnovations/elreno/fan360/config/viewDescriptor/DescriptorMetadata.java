/*
 * A typed metadata value; NavigableDescriptor.getMetadataforType returns the first entry whose
 * type matches.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import com.sportinginnovations.elreno.fan360.domain.CloneableObject;

public class DescriptorMetadata extends CloneableObject {

    public DescriptorMetadataType type;
    public String value;

    public static final Creator<DescriptorMetadata> CREATOR = creator(DescriptorMetadata.class);
}
