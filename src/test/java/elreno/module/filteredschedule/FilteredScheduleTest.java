/*
 * Hosts BaseFilteredScheduleFragment in a plain AppCompatActivity and reads what it shows: the
 * chips in its chip group, and the description of each entry in the paged adapter's current list.
 * setUp waits for the default load of four chips and three entries, so every test starts from that
 * state. Tests then click a chip, move one day forward, or change the served organization before
 * building a second screen.
 */
package elreno.module.filteredschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import elreno.Fan360Backend;
import elreno.service.retrofit.RetrofitEventService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

/**
 * The filtered daily schedule with the backend stand-in: a day's entries for the chosen filter
 * chip and date, and the error state of an error answer.
 */
@RunWith(RobolectricTestRunner.class)
public class FilteredScheduleTest {

    private Fan360Backend backend;
    private View schedule;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        // The app's earlier screens have set the service provider up by the time a tab opens.
        RetrofitFan360ServiceProvider.getRetrofitServiceForClass(backend.context, RetrofitEventService.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BaseFilteredScheduleFragment.newInstance()).commitNow();
        schedule = activity.findViewById(android.R.id.content);
        Fan360Backend.await(() -> ((ChipGroup) schedule.findViewById(R.id.chipGroup)).getChildCount() == 4
                && entries().size() == 3);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private List<String> entries() {
        RecyclerView list = schedule.findViewById(R.id.pullToRefreshList);
        List<String> out = new ArrayList<>();
        // The list, its adapter or the paged list may each be missing before the first answer
        // arrives, and any of these cases reads as no entries.
        if (list != null && list.getAdapter() != null && ((PagedListAdapter<?, ?>) list.getAdapter()).getCurrentList() != null) {
            for (Object entry : ((PagedListAdapter<?, ?>) list.getAdapter()).getCurrentList()) {
                out.add(((ScheduleEntryDescriptor) entry).description);
            }
        }
        return out;
    }

    private void clickChip(String text) {
        ChipGroup chips = schedule.findViewById(R.id.chipGroup);
        for (int i = 0; i < chips.getChildCount(); i++) {
            Chip chip = (Chip) chips.getChildAt(i);
            // Every chip whose text matches is clicked; when none matches, nothing happens.
            if (chip.getText().toString().equals(text)) {
                chip.performClick();
            }
        }
    }

    @Test
    public void aDaysEntriesForTheChosenChipAndDate() {
        assertEquals(Arrays.asList("Open practice", "Reno vs Boise", "Women: Reno vs Ogden"), entries());

        clickChip("Soccer");
        // The Soccer chip narrows the day to two of its three entries.
        Fan360Backend.await(() -> entries().equals(Arrays.asList("Open practice", "Reno vs Boise")));

        schedule.findViewById(R.id.rightArrow).performClick();
        Fan360Backend.await(() -> entries().equals(Arrays.asList("Fan meet and greet")));
        // The expected header is tomorrow, formatted with the default locale and time zone as day
        // name, month name and day, because the arrow moved the page one day on.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("EEEE, MMMM d").format(tomorrow.getTime()),
                ((TextView) schedule.findViewById(R.id.pageDate)).getText().toString());
    }

    @Test
    public void withNoFiltersServedTheDaysEntriesStillShow() {
        ((JsonObject) backend.server.get("organization")).getAsJsonObject("scheduleFilters")
                .add("availableFilters", new JsonArray());
        // availableFilters was replaced with an empty array before this second screen loads, so
        // the screen gets no chips but still lists the day's three entries.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BaseFilteredScheduleFragment.newInstance()).commitNow();
        schedule = activity.findViewById(android.R.id.content);
        Fan360Backend.await(() -> entries().size() == 3);
        assertEquals(0, ((ChipGroup) schedule.findViewById(R.id.chipGroup)).getChildCount());
    }

    @Test
    public void anErrorAnswerEmptiesTheListAndShowsTheError() {
        // The followed teams' schedule needs a signed-in user; the backend refuses it.
        clickChip("My teams");
        // The wait needs both an emptied list and a toast; the generic error text is then looked
        // for among the toasts shown.
        Fan360Backend.await(() -> entries().isEmpty() && ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.showedToast(backend.context.getString(R.string.status_msg_generic_error)));
    }
}
