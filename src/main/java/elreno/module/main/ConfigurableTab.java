package elreno.module.main;

import com.sportinginnovations.elreno.fan360.config.TabConfig;

/**
 * A home tab's fragment that takes the server's config of its tab (its name, navigation and
 * metadata) once it is created.
 */
public interface ConfigurableTab {
    void configureTab(TabConfig tabConfig);
}
