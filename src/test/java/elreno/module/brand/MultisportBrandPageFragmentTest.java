/*
 * Tests the brand page fragment on a bare AppCompatActivity against a fresh Fan360Backend, then
 * the adapter helper that flattens org groups into header and team rows. show builds a themed
 * activity, attaches the fragment at once and returns its view; text lays a list out at a fixed
 * size and reads one row. The backend's organization JSON is changed in place to drop the groups,
 * and the saved default org carries between shows through the settings.
 */
package elreno.module.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.sportinginnovations.elreno.fan360.organization.RelatedOrg;
import com.sportinginnovations.elreno.fan360.organization.RelatedOrgListDisplayGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import elreno.Fan360Backend;
import elreno.module.brand.adapter.RelatedOrgGroupAdapterHelper;
import elreno.initializers.ImageLoaderInitializer;
import elreno.setting.ElrenoSettings;
import elreno.view.AbstractAssetImageView;

/**
 * The multisport brand page: the related orgs in their groups, the chosen one saved as the default
 * and its page shown; a default no longer listed brings the picker back; no teams shows the
 * server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class MultisportBrandPageFragmentTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        // Image loading is set up so the org logos can load.
        new ImageLoaderInitializer().init(backend.context);
        // What the app's start does before any tab shows.
        elreno.service.retrofit.provider.RetrofitFan360ServiceProvider.getInstance(backend.context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private View show() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup, which creates the views, since an AppCompat activity needs an
        // AppCompat theme from the start.
        controller.get().setTheme(R.style.ElrenoTheme);
        AppCompatActivity activity = controller.setup().get();
        MultisportBrandPageFragment fragment = new MultisportBrandPageFragment();
        // commitNow attaches the fragment before returning, so its view can be read on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static String text(RecyclerView list, int position) {
        // Measuring and laying out at 720x1280 creates view holders for the positions that fit on
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Position 0 is read as the group header and any other as a team row; a position with no
        // bound holder gives null.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(
                position == 0 ? R.id.relatedOrgHeader : R.id.relatedOrgName)).getText().toString();
    }

    @Test
    public void theChosenOrgIsSavedAndItsPageShown() {
        View page = show();
        RecyclerView chooser = page.findViewById(R.id.msChooserRecycler);
        // Waits for three items; position 0 is the Teams header and 1 the first team.
        Fan360Backend.await(() -> chooser.getAdapter() != null && chooser.getAdapter().getItemCount() == 3);
        assertEquals("Teams", text(chooser, 0));
        assertEquals("Elreno Women", text(chooser, 1));
        // The team's logo, from the server's media.
        Fan360Backend.await(() -> ((AbstractAssetImageView) chooser.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.relatedOrgLogo)).hasResult());

        // The tap hides the chooser at once, while saving the default and loading the team's page
        // come later, hence the waits.
        chooser.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.GONE, chooser.getVisibility());
        Fan360Backend.await(() -> "elreno-women".equals(ElrenoSettings.getInstance(backend.context).getDefaultOrg()));
        RecyclerView content = page.findViewById(R.id.recyclerView);
        Fan360Backend.await(() -> content.getAdapter() != null && content.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aDefaultNoLongerListedBringsThePickerBackAndNoTeamsShowsTheMessage() {
        // A default id the server does not list is saved before the fragment is shown.
        ElrenoSettings.getInstance(backend.context).setDefaultOrg("elreno-retired");
        View page = show();
        RecyclerView chooser = page.findViewById(R.id.msChooserRecycler);
        Fan360Backend.await(() -> chooser.getVisibility() == View.VISIBLE && chooser.getAdapter() != null);
        // The fragment cleared the stale default when it brought the picker back.
        assertFalse(ElrenoSettings.getInstance(backend.context).hasDefaultOrg());

        ((JsonObject) backend.server.get("organization")).remove("relatedOrgGroups");
        // The server's organization no longer has relatedOrgGroups, so this second show finds no
        // teams at all.
        View empty = show();
        TextView message = empty.findViewById(R.id.followErrorMessage);
        Fan360Backend.await(() -> empty.findViewById(R.id.followErrorView).getVisibility() == View.VISIBLE);
        assertEquals("There are no teams to choose from yet.", message.getText().toString());
    }

    @Test
    public void everyGroupWithAParentGetsItsHeaderEvenTheLastWithNoTeams() {
        // Two groups built by hand: Teams with one org, and an Esports group whose children are
        // never set.
        RelatedOrgListDisplayGroup teams = new RelatedOrgListDisplayGroup();
        teams.parentId = "elreno";
        teams.orgListHeader = "Teams";
        RelatedOrg women = new RelatedOrg();
        women.id = "elreno-women";
        teams.children = new ArrayList<>(Collections.singletonList(women));
        RelatedOrgListDisplayGroup soon = new RelatedOrgListDisplayGroup();
        soon.parentId = "elreno-esports";
        soon.parentName = "Esports";

        RelatedOrgGroupAdapterHelper helper = new RelatedOrgGroupAdapterHelper(new ArrayList<>(Arrays.asList(teams, soon)));
        // The first group's header and team plus the second group's header with no rows make
        // three.
        assertEquals(3, helper.getCount());
        // Position 2, the last, is still a header though nothing follows it.
        assertEquals(RelatedOrgGroupAdapterHelper.HEADER_TYPE, helper.getItemViewType(2));
        assertEquals("elreno-esports", helper.getHeader(2).parentId);
    }

    @Test
    public void aGroupWithoutAParentBeforeOneWithAParentLeavesThatOneItsHeader() {
        // The parentless group's org comes first with no header, then the second group's header at
        // 1 and its team at 2, three in all.
        RelatedOrgGroupAdapterHelper helper = new RelatedOrgGroupAdapterHelper(new ArrayList<>(Arrays.asList(
                group(null, null, "elreno-club"), group("elreno", "Teams", "elreno-women"))));
        assertEquals(3, helper.getCount());
        assertEquals(RelatedOrgGroupAdapterHelper.HEADER_TYPE, helper.getItemViewType(1));
        assertEquals("Teams", helper.getHeader(1).orgListHeader);
    }

    /**
     * Makes a group with a single org; null parentId and header give a group without a parent.
     */
    private static RelatedOrgListDisplayGroup group(String parentId, String header, String orgId) {
        RelatedOrg org = new RelatedOrg();
        org.id = orgId;
        RelatedOrgListDisplayGroup group = new RelatedOrgListDisplayGroup();
        group.children = new ArrayList<>(Collections.singletonList(org));
        group.parentId = parentId;
        group.orgListHeader = header;
        return group;
    }
}
