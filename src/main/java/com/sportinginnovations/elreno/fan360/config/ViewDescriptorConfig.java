/*
 * A config that consists of a list of view descriptors.
 */
package com.sportinginnovations.elreno.fan360.config;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;
import java.util.List;

public class ViewDescriptorConfig {

    public List<ViewDescriptor> viewDescriptors;
}
