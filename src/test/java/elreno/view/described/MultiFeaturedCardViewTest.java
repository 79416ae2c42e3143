/*
 * Checks that the multi featured card view shows one versus card per featured event in its
 * RecyclerView and skips null events. It also checks that the view follows a new list when init is
 * called again, and hides itself when the list is empty. The same descriptor object is reused,
 * with its featuredEvents replaced before each init.
 */
package elreno.view.described;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.MultiFeaturedCardDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.VersusMetadata;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.VersusViewDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MultiFeaturedCardViewTest {

    /**
     * Builds a versus descriptor with only the upper and lower team names set.
     */
    private static VersusViewDescriptor match(String upper, String lower) {
        final VersusViewDescriptor match = new VersusViewDescriptor();
        match.upperTeam = new VersusMetadata.TeamDescriptor();
        match.upperTeam.team = upper;
        match.lowerTeam = new VersusMetadata.TeamDescriptor();
        match.lowerTeam.team = lower;
        return match;
    }

    @Test
    public void showsOneVersusCardPerFeaturedEventAndHidesWithoutEvents() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final MultiFeaturedCardView view = new MultiFeaturedCardView(activity);
        activity.setContentView(view);

        final MultiFeaturedCardDescriptor descriptor = new MultiFeaturedCardDescriptor();
        descriptor.type = ViewType.MULTI_FEATURED_CARD;
        // This list has three entries with a null in the middle. The expected count of 2 shows the
        // null is dropped, and the first row must be the first match.
        descriptor.featuredEvents = new ArrayList<>(Arrays.asList(match("Reno", "Boise"), null, match("Utah", "Fresno")));
        view.init(descriptor);
        // Measure and layout give the RecyclerView a width so it creates row views; without this
        // pass, findViewByPosition(0) would have no view to return.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, 1080, view.getMeasuredHeight());

        final RecyclerView list = view.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        final View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Reno", ((TextView) first.findViewById(R.id.upperTeamName)).getText().toString());
        assertEquals("Boise", ((TextView) first.findViewById(R.id.lowerTeamName)).getText().toString());

        // A new list is diffed into the same adapter.
        descriptor.featuredEvents = new ArrayList<>(Arrays.asList(match("Reno", "Boise")));
        view.init(descriptor);
        assertEquals(1, list.getAdapter().getItemCount());

        // With no events left, the whole view must go GONE, not just the list.
        descriptor.featuredEvents = new ArrayList<>();
        view.init(descriptor);
        assertEquals(View.GONE, view.getVisibility());
    }
}
