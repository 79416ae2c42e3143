/*
 * Maps each tab configuration type to the canonical class name of the fragment that shows it, so
 * callers can create that fragment by name. Some cases depend on runtime conditions: the
 * multisport configuration decides the brand-page fragment, and OS.hasOreoLevel26() decides which
 * filtered-schedule fragment is used. The GalroTro fragment is looked up by class name, and when
 * that class is not present the method returns null.
 */
package elreno.util;

import com.sportinginnovations.elreno.fan360.config.TabConfigTypeCode;

import elreno.OS;
import elreno.ElrenoConfig;
import elreno.module.BaseViewPageFragment;
import elreno.module.alerts.NotificationRecyclerFragment;
import elreno.module.brand.MultisportBrandPageFragment;
import elreno.module.event.EventDayFragment;
import elreno.module.event.ScheduleWrapperPickerFragment;
import elreno.module.filteredschedule.FilteredScheduleFragment;
import elreno.module.filteredschedule.FilteredScheduleFragmentV26;
import elreno.module.main.FullWebViewFragment;
import elreno.module.main.GalrotroWebViewFragment;
import elreno.module.main.SplashViewFragment;
import elreno.module.profile.ProfileFragment;
import elreno.module.venue.NewVenueInfoFragment;

public class TabUtil {
    private static final String GALROTRO_FRAGMENT_NAME = "elreno.module.galrotro.ElrenoGalrotroFragmentWrapper";

    /**
     * Returns the canonical class name of the fragment for a tab type, or null when the GalroTro
     * fragment class is absent.
     */
    public static String getFragmentForTabType(TabConfigTypeCode configType) {
        Class<?> clazz = null;

        switch (configType) {
            case PROFILE:
                clazz = ProfileFragment.class;
                break;
            case ELRENO_EVENT_DAY:
                clazz = EventDayFragment.class;
                break;
            case ELRENO_BRAND_PAGE:
                // Without multisport, the brand page falls back to the same generic
                // BaseViewPageFragment that the generic pages and the loyalty page use.
                clazz = ElrenoConfig.hasMultisport() ? MultisportBrandPageFragment.class : BaseViewPageFragment.class;
                break;
            case NOTIFICATIONS:
                clazz = NotificationRecyclerFragment.class;
                break;
            case SCHEDULE:
                clazz = ScheduleWrapperPickerFragment.class;
                break;
            case VENUE_PAGE:
                clazz = NewVenueInfoFragment.class;
                break;
            case WEBVIEW:
                clazz = FullWebViewFragment.class;
                break;
            case GALROTRO_WEBVIEW:
                clazz = GalrotroWebViewFragment.class;
                break;
            case SPLASH:
                clazz = SplashViewFragment.class;
                break;
            // These three types share one fragment class, so their tabs differ only in how that
            // fragment is configured elsewhere.
            case GENERIC_PAGE_1:
            case GENERIC_PAGE_2:
            case LOYALTY:
                clazz = BaseViewPageFragment.class;
                break;
            case GALROTRO:
                try {
                    // Loaded by name so builds without the GalroTro module have no compile-time
                    // reference to it.
                    clazz = Class.forName(GALROTRO_FRAGMENT_NAME);
                } catch (ClassNotFoundException ignored) {
                    // GalroTro fragment not present in this build
                    return null;
                }
                break;
            case FILTERABLE_SCHEDULE:
                // When OS.hasOreoLevel26() is true, the V26 variant is chosen. Otherwise the
                // original FilteredScheduleFragment is used.
                clazz = OS.hasOreoLevel26() ? (FilteredScheduleFragmentV26.class) : (FilteredScheduleFragment.class);
                break;
        }
        // The result is a fully qualified class name, for example
        // "elreno.module.profile.ProfileFragment".
        return clazz.getCanonicalName();
    }
}
