package com.sportinginnovations.elreno.fan360.config;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigableDescriptor;
import java.util.List;

public class MainElrenoConfig {

    public NavigableDescriptor target;
    public List<TabConfig> tabs;
}
