package com.sportinginnovations.elreno.fan360.config;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigableDescriptor;
import java.util.List;

import elreno.util.JsonUtil;

/** The organization's navigation: where a signed-in user goes first, and the home tabs. */
public class MainElrenoConfig {

    public NavigableDescriptor target;
    public List<TabConfig> tabs;

    /** Configs with the same content are equal (ElrenoConfigProvider skips an unchanged refresh). */
    @Override
    public boolean equals(final Object o) {
        return o instanceof MainElrenoConfig && JsonUtil.toJson(this).equals(JsonUtil.toJson(o));
    }

    @Override
    public int hashCode() {
        return JsonUtil.toJson(this).hashCode();
    }
}
