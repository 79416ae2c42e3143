/*
 * A list of tab configs plus a defaultTab number.
 */
package com.sportinginnovations.elreno.fan360.config;

import java.util.List;

public class TabListConfig {

    public List<TabConfig> tabs;
    public int defaultTab;
}
