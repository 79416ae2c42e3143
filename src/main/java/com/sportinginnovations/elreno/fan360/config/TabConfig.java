/*
 * One home tab: its type and name map, and where it leads, given as a navigation type, a value and
 * metadata entries like those on NavigableDescriptor.
 */
package com.sportinginnovations.elreno.fan360.config;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadata;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigationType;
import java.util.List;
import java.util.Map;

public class TabConfig {

    public TabConfigTypeCode type;
    public Map<String, String> name;
    public NavigationType navigationType;
    public String navigationValue;
    public List<DescriptorMetadata> metaData;
}
