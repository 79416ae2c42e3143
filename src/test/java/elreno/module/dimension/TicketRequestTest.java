/*
 * Opens TicketRequestActivity for a fan signed up before each test, types a ticket count and sends
 * it through the options menu's send item. Requests that reach the backend are read back from the
 * server's ticketRequests array. The screen's outcome is read from the field's error, the latest
 * toast and whether the screen is finishing. One test starts from a deep link that carries an
 * event group id; the other starts from an EVENT_ID extra.
 */
package elreno.module.dimension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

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

import elreno.Fan360Backend;
import elreno.module.dimension.ticket.TicketRequestActivity;

/**
 * A ticket request for an event or a season: the form's number of tickets is checked, the request
 * is sent for the signed-in fan, and a second one for the same event is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketRequestTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        backend.signUp("ada@example.org");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * setClass points the given intent at the activity so Robolectric can build it, whether it is
     * a deep link or a bare intent with extras.
     */
    private TicketRequestActivity open(Intent intent) {
        return Robolectric.buildActivity(TicketRequestActivity.class, intent.setClass(backend.context, TicketRequestActivity.class)).setup().get();
    }

    /**
     * The server holds no ticketRequests entry until a first request arrives, so an absent entry
     * reads as an empty array.
     */
    private JsonArray requests() {
        return backend.server.get("ticketRequests") == null ? new JsonArray() : backend.server.get("ticketRequests").getAsJsonArray();
    }

    private void send(TicketRequestActivity activity, String quantity) {
        ((EditText) activity.findViewById(R.id.ticketRequestQuantity)).setText(quantity);
        // The menu handler is called directly with a RoboMenuItem whose id is send, so no action
        // bar is needed.
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.send));
    }

    @Test
    public void aSeasonRequestFromTheDeepLinkIsSent() {
        TicketRequestActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("elrenoauth://ticketRequest?eventGroupId=season-2027")));
        send(activity, "2");
        Fan360Backend.await(() -> requests().size() == 1);
        JsonObject request = requests().get(0).getAsJsonObject();
        assertEquals("season-2027", request.get("eventGroupId").getAsString());
        assertEquals(2, request.get("quantity").getAsInt());
        Fan360Backend.await(activity::isFinishing);
        assertEquals("Thanks Ada, your ticket request was sent.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNumberOfTicketsSendsNothingAndASecondRequestIsRefused() {
        TicketRequestActivity activity = open(new Intent().putExtra(TicketRequestActivity.EVENT_ID, "e1"));
        // A count of zero is refused with an error on the field, and the same screen then sends
        // one ticket.
        send(activity, "0");
        assertNotNull(((EditText) activity.findViewById(R.id.ticketRequestQuantity)).getError());
        send(activity, "1");
        Fan360Backend.await(() -> requests().size() == 1);
        assertEquals("e1", requests().get(0).getAsJsonObject().get("eventId").getAsString());
        Fan360Backend.await(activity::isFinishing);

        TicketRequestActivity again = open(new Intent().putExtra(TicketRequestActivity.EVENT_ID, "e1"));
        // Reset clears the first request's toast, so the wait below ends only on a toast raised by
        // the second request.
        ShadowToast.reset();
        send(again, "3");
        Fan360Backend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("You have already asked for tickets to this event.", ShadowToast.getTextOfLatestToast());
        // The refused request leaves the server's list at one entry and keeps the screen open.
        assertEquals(1, requests().size());
        assertTrue(!again.isFinishing());
    }
}
