/*
 * Fetches view pages from a local Fan360Backend and builds them the way the app builds a described
 * page. For each descriptor, ViewDescriptorUtils makes the view for its type; the view is bound
 * with init and added to a vertical LinearLayout set as the activity's content. Helpers walk the
 * view tree looking for visible text or a loaded image, and tests click buttons and read the
 * intent Robolectric records as started. One test edits the backend's served JSON before fetching,
 * to add a descriptor of an unknown type.
 */
package elreno.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.ViewDescriptorConfig;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.PollCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewType;
import com.sportinginnovations.elreno.fan360.organization.OrgFollowUpdate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import elreno.ElrenoConfig;
import elreno.Fan360Backend;
import elreno.initializers.ImageLoaderInitializer;
import elreno.manager.AuthenticationManager;
import elreno.module.dimension.ticket.TicketRequestActivity;
import elreno.module.profile.SettingsActivity;
import elreno.service.retrofit.RetrofitRelatedOrgsService;
import elreno.service.retrofit.RetrofitViewPageService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.ViewDescriptorUtils;
import elreno.view.described.DescribedView;
import retrofit2.Response;

/**
 * A page the backend serves, shown as the app shows a described page: one view per descriptor,
 * made for its type and bound to it.
 */
@RunWith(RobolectricTestRunner.class)
public class DescribedPageTest {

    private Fan360Backend backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        new ImageLoaderInitializer().init(backend.context);
        // A new activity for each test, so started intents recorded in one test are not seen in
        // another.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Fails as soon as a descriptor yields no view, and returns the views in descriptor order, so
     * an index into the list is a position on the page.
     */
    private List<DescribedView> showPage(String pageType) throws Exception {
        final Response<ViewDescriptorConfig> response = RetrofitFan360ServiceProvider
                .getRetrofitServiceForClass(activity, RetrofitViewPageService.class)
                .getViewPageConfigByType(ElrenoConfig.organizationMnemonic(), pageType, null)
                .execute();
        final LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(page);
        final List<DescribedView> views = new ArrayList<>();
        for (ViewDescriptor descriptor : response.body().viewDescriptors) {
            final DescribedView view = ViewDescriptorUtils.generateDescribedViewForDescriptor(activity, descriptor);
            // The descriptor's type name is the failure message, so a missing view names its type.
            assertNotNull(descriptor.type.name(), view);
            view.init(descriptor);
            page.addView(view);
            views.add(view);
        }
        return views;
    }

    /**
     * Depth-first search for a visible TextView with exactly this text; a view that isn't VISIBLE
     * returns false before its children are checked, so it hides its whole subtree.
     */
    private static boolean showsText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void everyViewTypeIsShownBoundToItsDescriptor() throws Exception {
        final List<DescribedView> views = showPage("GENERIC_PAGE_1");

        for (DescribedView view : views) {
            assertEquals(view.getClass().getSimpleName(), View.VISIBLE, view.getVisibility());
        }
        // The test expects GENERIC_PAGE_1 to hold one descriptor per ViewType in enum order, so
        // the count equals the enum's size and ordinal() picks out the view for each type.
        assertEquals(ViewType.values().length, views.size());
        assertTrue(showsText(views.get(ViewType.BUTTON_MATRIX.ordinal()), "Quick links"));
        assertTrue(showsText(views.get(ViewType.BUTTON_MATRIX.ordinal()), "Box office"));
        assertTrue(showsText(views.get(ViewType.BUTTON_LIST.ordinal()), "Text the team"));
        assertTrue(showsText(views.get(ViewType.INFO_COMM_ROW.ordinal()), "Welcome"));
        assertTrue(showsText(views.get(ViewType.INFO_COMM_ROW.ordinal()), "Thanks for joining the team app."));
        assertTrue(showsText(views.get(ViewType.POLL_COMM_ROW.ordinal()), "Number 10"));
        assertTrue(showsText(views.get(ViewType.NON_STAT_EVENT_CARD.ordinal()), "Open practice"));
        assertTrue(showsText(views.get(ViewType.LOYALTY_CARD_SMALL.ordinal()), "My cards"));
        assertTrue(showsText(views.get(ViewType.FOLLOW_ERROR.ordinal()), "You follow no teams yet."));
        final DescribedView images = views.get(ViewType.IMAGE_WIDGET.ordinal());
        // An exact 720x400 measure and layout gives the widget a size before the test waits for
        // one of its images to load.
        images.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 720, 400);
        Fan360Backend.await(() -> loadedImage(images));
    }

    /** A descriptor of a type the app doesn't know yet, such as a newer one, leaves the rest of its page. */
    @Test
    public void aDescriptorOfANewerTypeLeavesTheRestOfItsPage() throws Exception {
        final JsonObject newer = new JsonObject();
        newer.addProperty("id", "v9");
        newer.addProperty("type", "LIVE_SCOREBOARD");
        // Appends the descriptor to the backend's served JSON for ELRENO_BRAND_PAGE, so the next
        // fetch includes it.
        backend.server.get("pages").getAsJsonObject().getAsJsonObject("ELRENO_BRAND_PAGE")
                .getAsJsonArray("viewDescriptors").add(newer);

        final List<ViewDescriptor> descriptors = RetrofitFan360ServiceProvider
                .getRetrofitServiceForClass(activity, RetrofitViewPageService.class)
                .getViewPageConfigByType(ElrenoConfig.organizationMnemonic(), "ELRENO_BRAND_PAGE", null)
                .execute().body().viewDescriptors;

        // The three served descriptors plus the added one; the unknown type name is read as a null
        // type and gets no view, while the others keep their types.
        assertEquals(4, descriptors.size());
        assertEquals(ViewType.BUTTON_MATRIX, descriptors.get(1).type);
        assertNull(descriptors.get(3).type);
        assertNull(ViewDescriptorUtils.generateDescribedViewForDescriptor(activity, descriptors.get(3)));
    }

    /** The Alerts page's Settings button opens Settings. */
    @Test
    public void theAlertsPagesSettingsButtonOpensSettings() throws Exception {
        final DescribedView bar = showPage("NOTIFICATIONS").get(0);
        // The bar's first child is the Settings button.
        final TextView settings = (TextView) bar.getChildAt(0);
        assertEquals("Settings", settings.getText().toString());
        settings.performClick();

        final Intent intent = shadowOf(activity).getNextStartedActivity();
        // Resolving the intent through the package manager checks where it actually leads, not how
        // it was built.
        assertEquals(SettingsActivity.class.getName(), intent.resolveActivity(activity.getPackageManager()).getClassName());
    }

    /** The Page tab's "My teams" widget shows the teams' logos; a tap on one unfollows it. */
    @Test
    public void theMyTeamsWidgetShowsItsTeamsLogosAndATapUnfollowsOne() throws Exception {
        // Following a team needs a signed-in fan.
        backend.signUp("ada@example.org");
        final String customer = AuthenticationManager.getInstance(activity).getAuthenticatedCustomerId();
        final OrgFollowUpdate follow = new OrgFollowUpdate("elreno-women");
        follow.following = true;
        // elreno-women is followed before the page loads, so the widget has a team to show.
        RetrofitFan360ServiceProvider.getRetrofitServiceForClass(activity, RetrofitRelatedOrgsService.class).favoriteOrg(customer, follow).execute();
        final DescribedView teams = showPage("GENERIC_PAGE_1").get(ViewType.MY_TEAMS.ordinal());
        // The width is fixed at 720 and the height left unspecified, so the widget takes its
        // content's height, which is then used for the layout.
        teams.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        teams.layout(0, 0, 720, teams.getMeasuredHeight());
        Fan360Backend.await(() -> loadedImage(teams));

        ((RecyclerView) teams.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The unfollow is sent asynchronously, so the test waits until the backend's followed list
        // for this customer is empty.
        Fan360Backend.await(() -> backend.server.get("customers").getAsJsonObject().getAsJsonObject(customer).getAsJsonArray("followed").size() == 0);
    }

    /** The Game day page's button asks for tickets to the page's event. */
    @Test
    public void theGameDayPagesButtonAsksForTicketsToItsEvent() throws Exception {
        // On the event-day page, the button is the second child of the second view.
        final TextView ask = (TextView) showPage("ELRENO_EVENT_DAY").get(1).getChildAt(1);
        assertEquals("Ask for tickets", ask.getText().toString());
        ask.performClick();

        // The ticket request receives the page's event id as the EVENT_ID extra.
        assertEquals("e2", shadowOf(activity).getNextStartedActivity().getStringExtra(TicketRequestActivity.EVENT_ID));
    }

    /**
     * True once any AbstractAssetImageView in the tree reports a result; for a view that isn't a
     * ViewGroup, the loop condition fails at once.
     */
    private static boolean loadedImage(View view) {
        if (view instanceof AbstractAssetImageView) {
            return ((AbstractAssetImageView) view).hasResult();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (loadedImage(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aDescriptorWithoutValidDataIsHiddenAndNoTypeGivesNoView() {
        // A poll descriptor with a type and no other data.
        final ViewDescriptor poll = new PollCommRowDescriptor();
        poll.type = ViewType.POLL_COMM_ROW;
        final DescribedView view = ViewDescriptorUtils.generateDescribedViewForDescriptor(activity, poll);
        view.init(poll);
        // Bound to no data, the view hides itself rather than failing.
        assertEquals(View.GONE, view.getVisibility());

        // A null type yields no view at all.
        assertNull(ViewDescriptorUtils.generateDescribedViewForType(activity, null));
    }
}
