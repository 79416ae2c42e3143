/*
 * Checks the mapping from each tab type code to the name of the fragment class the home screen
 * creates. Each enum value is loaded by name and must be a Fragment with a public no-argument
 * constructor. A few types are pinned to exact classes, and the filterable schedule is checked on
 * both sides of an API level by temporarily replacing Build.VERSION.SDK_INT.
 */
package elreno.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import androidx.fragment.app.Fragment;

import com.sportinginnovations.elreno.fan360.config.TabConfigTypeCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import elreno.ElrenoConfig;
import elreno.module.BaseViewPageFragment;
import elreno.module.brand.MultisportBrandPageFragment;
import elreno.module.filteredschedule.FilteredScheduleFragment;
import elreno.module.filteredschedule.FilteredScheduleFragmentV26;
import elreno.module.profile.ProfileFragment;

@RunWith(RobolectricTestRunner.class)
public class TabUtilTest {

    @Test
    public void eachTabTypeNamesAFragmentTheHomeCanMake() throws Exception {
        // Looping over values() makes any added type code fail here unless it maps to a loadable
        // fragment.
        for (TabConfigTypeCode type : TabConfigTypeCode.values()) {
            String name = TabUtil.getFragmentForTabType(type);
            // The home makes it by name (the GalroTro screen too), through its public constructor
            // without arguments.
            Class<?> fragment = Class.forName(name);
            // The type's name is the failure message, so a failing run names the tab type at
            // fault.
            assertTrue(type.name(), Fragment.class.isAssignableFrom(fragment));
            // getConstructor() with no arguments throws NoSuchMethodException when no public
            // no-argument constructor exists, which fails the test before assertNotNull is
            // reached.
            assertNotNull(fragment.getConstructor());
        }
        assertEquals(ProfileFragment.class.getName(), TabUtil.getFragmentForTabType(TabConfigTypeCode.PROFILE));
        assertEquals(BaseViewPageFragment.class.getName(), TabUtil.getFragmentForTabType(TabConfigTypeCode.GENERIC_PAGE_1));
        // The brand page's class depends on the build's multisport flag, so the expected name is
        // chosen from that same flag.
        assertEquals((ElrenoConfig.hasMultisport() ? MultisportBrandPageFragment.class : BaseViewPageFragment.class).getName(),
                TabUtil.getFragmentForTabType(TabConfigTypeCode.ELRENO_BRAND_PAGE));
    }

    @Test
    public void theFilterableScheduleFollowsTheApiLevel() {
        // Robolectric's default SDK level is expected to select the V26 fragment.
        assertEquals(FilteredScheduleFragmentV26.class.getName(), TabUtil.getFragmentForTabType(TabConfigTypeCode.FILTERABLE_SCHEDULE));
        int sdk = Build.VERSION.SDK_INT;
        // N_MR1 is API 25, one below 26, so the older fragment is expected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            assertEquals(FilteredScheduleFragment.class.getName(), TabUtil.getFragmentForTabType(TabConfigTypeCode.FILTERABLE_SCHEDULE));
        } finally {
            // SDK_INT is a static field, and restoring it in finally, even when the assertion
            // fails, keeps the changed level from leaking past this test.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
