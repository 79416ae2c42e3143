/*
 * Runs HomeActivity against a Fan360Backend whose tab list decides the pager's pages. Most tests
 * mark the terms accepted first; without that the home starts TermsActivity, and a cancelled
 * result finishes it. The back test checks that the shown tab's child back stack is popped before
 * the activity would finish, and that the primary navigation fragment follows the pager. The push
 * prompt test counts dialogs across two launches.
 */
package elreno.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import elreno.Fan360Backend;
import elreno.module.auth.TermsActivity;
import elreno.setting.ElrenoSettings;

/**
 * The home: its tabs are the server's tab list (those the build has a screen for), after the terms.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theTabsAreTheServersTabList() {
        ElrenoSettings.getInstance(backend.context).setHasAcceptedTerms(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PagerAdapter adapter = ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter();
        // Tabs arrive from the server later, so a zero count means the list is not in yet.
        Fan360Backend.await(() -> adapter.getCount() > 0);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(String.valueOf(adapter.getPageTitle(i)));
        }
        // Eight titles, in this order.
        assertEquals(Arrays.asList("Home", "Schedule", "Game day", "Alerts", "Venue", "Tickets", "Profile", "Page"), titles);
    }

    @Test
    public void backTakesOffTheShownTabsOwnScreensFirst() {
        ElrenoSettings.getInstance(backend.context).setHasAcceptedTerms(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        Fan360Backend.await(() -> pager.getAdapter().getCount() > 0);
        // Idling lets the pager settle its primary item, which becomes the home's primary
        // navigation fragment.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = home.getSupportFragmentManager().getPrimaryNavigationFragment();
        assertEquals(((FragmentPagerAdapter) pager.getAdapter()).getItem(0), tab);

        // A screen over the tab's own (as an event's tickets over the wallet's feed) goes on back;
        // the home stays.
        tab.getChildFragmentManager().beginTransaction().add(new Fragment(), "event").addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        // Back pops that child stack to zero while the home keeps running.
        home.onBackPressed();
        assertEquals(0, tab.getChildFragmentManager().getBackStackEntryCount());
        assertFalse(home.isFinishing());

        // The tab shown next takes over.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(((FragmentPagerAdapter) pager.getAdapter()).getItem(1), home.getSupportFragmentManager().getPrimaryNavigationFragment());
    }

    @Test
    public void theTermsComeFirstAndRefusingThemClosesTheHome() {
        // Terms were never accepted in this test, so the first activity started is TermsActivity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent terms = shadowOf(home).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());

        // The cancelled result is delivered by hand against the terms intent.
        shadowOf(home).receiveResult(terms, Activity.RESULT_CANCELED, null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void thePushPromptShowsUntilItIsAnswered() {
        ElrenoSettings settings = ElrenoSettings.getInstance(backend.context);
        settings.setHasAcceptedTerms(true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // With terms accepted and push settings unanswered, the first launch shows exactly one
        // dialog, the prompt.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Once answered, a second home shows no dialog, so the total stays at one.
        settings.setAnsweredPushSettings();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
