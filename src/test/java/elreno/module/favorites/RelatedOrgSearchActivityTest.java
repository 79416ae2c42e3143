/*
 * Exercises following related orgs from RelatedOrgSearchActivity and from
 * RelatedOrgFavoriteActivity, against a backend with the image loader set up and a fan signed up.
 * Follows are read straight from the server's customers object, as the signed-in customer's
 * followed value in JSON text form. Rows are read only after forcing a layout, so their views
 * exist. Both the search list and its embedded my-teams list must reflect a change, including a
 * change made on another screen.
 */
package elreno.module.favorites;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elreno.Fan360Backend;
import elreno.initializers.ImageLoaderInitializer;
import elreno.manager.AuthenticationManager;

/**
 * Following teams: the related orgs listed and searched, one followed from its row (shown in the
 * fan's teams and on the row), then unfollowed from the fan's teams.
 */
@RunWith(RobolectricTestRunner.class)
public class RelatedOrgSearchActivityTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        new ImageLoaderInitializer().init(backend.context);
        backend.signUp("ada@example.org");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView binds rows only during layout, so measuring and laying out at a fixed 720
        // by 1280 before each look-up yields the holder. The result is null when the position
        // falls outside the laid-out rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String followed() {
        String customer = AuthenticationManager.getInstance(backend.context).getAuthenticatedCustomerId();
        com.google.gson.JsonObject customers = (com.google.gson.JsonObject) backend.server.get("customers");
        // String.valueOf gives the element's JSON text, so one follow compares as
        // ["elreno-academy"] and none as []. A customer with no record yet gives null.
        return customers == null || !customers.has(customer) ? null : String.valueOf(customers.getAsJsonObject(customer).get("followed"));
    }

    @Test
    public void aTeamIsSearchedFollowedAndUnfollowed() {
        RelatedOrgSearchActivity activity = Robolectric.buildActivity(RelatedOrgSearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.orgList);
        // Three related orgs are expected before any search.
        Fan360Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // Calling the query listener directly filters the list to two orgs, with Elreno Academy at
        // position 1.
        activity.onQueryTextChange("ACAD");
        Fan360Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Elreno Academy", ((TextView) row(list, 1).findViewById(R.id.followedTeamName)).getText().toString());

        // The last row: its button must show the follow once the fan's teams come back.
        row(list, 1).findViewById(R.id.followedTeamButton).performClick();
        Fan360Backend.await(() -> "[\"elreno-academy\"]".equals(followed()));
        // The follow is confirmed on the server first; the button text is then awaited until the
        // fan's teams come back.
        Fan360Backend.await(() -> "Following".equals(((Button) row(list, 1).findViewById(R.id.followedTeamButton)).getText().toString()));
        RecyclerView myTeams = activity.findViewById(R.id.myTeamsView).findViewById(R.id.recyclerView);
        Fan360Backend.await(() -> myTeams.getAdapter() != null && myTeams.getAdapter().getItemCount() == 1);

        // Tapping the my-teams row unfollows, and the search row's button must return to Follow.
        row(myTeams, 0).performClick();
        Fan360Backend.await(() -> "[]".equals(followed()));
        Fan360Backend.await(() -> "Follow".equals(((Button) row(list, 1).findViewById(R.id.followedTeamButton)).getText().toString()));
    }

    @Test
    public void aTeamFollowedInThePickerShowsOnTheSearchScreenBesideIt() {
        RelatedOrgSearchActivity search = Robolectric.buildActivity(RelatedOrgSearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.orgList);
        Fan360Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // Both screens shown at once (split screen): the picker of the "elreno" group's teams.
        RelatedOrgFavoriteActivity picker = Robolectric.buildActivity(RelatedOrgFavoriteActivity.class,
                new Intent(backend.context, RelatedOrgFavoriteActivity.class).putExtra("orgId", "elreno")).setup().get();
        // The picker lists the two teams of the elreno group; clicking position 1 follows Elreno
        // Academy.
        ListView teams = picker.findViewById(R.id.relatedOrgList);
        Fan360Backend.await(() -> teams.getAdapter() != null && teams.getAdapter().getCount() == 2);
        teams.performItemClick(null, 1, 1);
        Fan360Backend.await(() -> "[\"elreno-academy\"]".equals(followed()));
        // Without a search, Elreno Academy is the third row, and its button must update even
        // though the follow came from the other screen.
        assertEquals("Elreno Academy", ((TextView) row(list, 2).findViewById(R.id.followedTeamName)).getText().toString());
        Fan360Backend.await(() -> "Following".equals(((Button) row(list, 2).findViewById(R.id.followedTeamButton)).getText().toString()));
    }

    @Test
    public void theLowestRowShownHasItsDivider() {
        RelatedOrgSearchActivity activity = Robolectric.buildActivity(RelatedOrgSearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.orgList);
        Fan360Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Twice one row's height fits exactly two of the three rows.
        int height = 2 * row(list, 0).getHeight();
        // Two rows of the three fit; the lower one is not the list's last, so it has its line too.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, height);
        int[] lines = {0};
        // Drawing goes onto a Canvas subclass that counts drawRect calls, each counted as one
        // divider.
        list.onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                lines[0]++;
            }
        });
        assertEquals(2, list.getChildCount());
        // Two lines for the two rows shown: the lower row is not the last of the three, so it also
        // gets a divider.
        assertEquals(2, lines[0]);
    }
}
