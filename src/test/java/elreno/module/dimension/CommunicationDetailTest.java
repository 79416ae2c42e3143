/*
 * Tests the message, poll and survey detail screens against a fresh Fan360Backend, each opened by
 * communication id or from a feed row. open starts a screen with the id extra, and state reads one
 * field of the signed-in customer's record for a communication from the server's customers JSON,
 * giving null until it exists. Tests sign up and set the customer field, which state needs, before
 * opening screens; the last test opens one before any sign-up to see it close.
 */
package elreno.module.dimension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.InfoCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigableDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigationType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;

import elreno.Fan360Backend;
import elreno.initializers.ImageLoaderInitializer;
import elreno.manager.AuthenticationManager;
import elreno.module.ElrenoActivity;
import elreno.module.dimension.view.CommunicationExpandedActivity;
import elreno.module.dimension.view.CommunicationInfoDetailActivity;
import elreno.module.dimension.view.PollExpandedActivity;
import elreno.module.dimension.view.SurveyExpandedActivity;

/**
 * A message, a poll and a survey opened by id: fetched, marked read, liked and answered; an
 * expired one and one without a signed-in fan close the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunicationDetailTest {

    private Fan360Backend backend;
    /**
     * Set after signUp in the tests that read it; state looks up the server's record under this
     * id.
     */
    private String customer;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        new ImageLoaderInitializer().init(backend.context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private <A extends ElrenoActivity> A open(Class<A> type, String id) {
        // Only the id goes in the intent, so the screen must fetch the communication itself.
        return Robolectric.buildActivity(type, new Intent(backend.context, type)
                .putExtra(CommunicationExpandedActivity.COMMUNICATION_ID, id)).setup().get();
    }

    private String state(String commId, String field) {
        JsonObject customers = (JsonObject) backend.server.get("customers");
        // Null while the customers object is missing or lacks this customer; past that, a
        // communications object is expected to be present.
        JsonObject mine = customers == null || !customers.has(customer) ? null
                : customers.getAsJsonObject(customer).getAsJsonObject("communications").getAsJsonObject(commId);
        // A field not yet written gives null, which equals none of the awaited strings.
        return mine != null && mine.has(field) ? mine.get(field).getAsString() : null;
    }

    @Test
    public void aMessageIsFetchedMarkedReadLikedAndUnliked() {
        backend.signUp("ada@example.org");
        customer = AuthenticationManager.getInstance(backend.context).getAuthenticatedCustomerId();
        CommunicationInfoDetailActivity activity = open(CommunicationInfoDetailActivity.class, "m1");
        TextView title = activity.findViewById(R.id.communicationDetailTitle);
        Fan360Backend.await(() -> "Welcome".equals(title.getText().toString()));
        // Opening the message alone marks it READ on the server.
        Fan360Backend.await(() -> "READ".equals(state("m1", "status")));

        CheckBox likes = activity.findViewById(R.id.likesTextView);
        // The first tap raises the count from 3 to 4 and stores liked true; the second brings it
        // back to 3 with liked false.
        likes.performClick();
        Fan360Backend.await(() -> "4".equals(likes.getText().toString()));
        assertEquals("true", state("m1", "liked"));
        likes.performClick();
        Fan360Backend.await(() -> "3".equals(likes.getText().toString()));
        assertEquals("false", state("m1", "liked"));
    }

    @Test
    public void aPollAndASurveyAreAnswered() {
        backend.signUp("ada@example.org");
        customer = AuthenticationManager.getInstance(backend.context).getAuthenticatedCustomerId();
        PollExpandedActivity poll = open(PollExpandedActivity.class, "p1");
        Fan360Backend.await(() -> "READ".equals(state("p1", "status")));
        // The second poll button answers a2 and moves the status to RESPONDED.
        poll.findViewById(R.id.pollButton2).performClick();
        Fan360Backend.await(() -> "RESPONDED".equals(state("p1", "status")));
        assertEquals("a2", state("p1", "answer"));

        SurveyExpandedActivity survey = open(SurveyExpandedActivity.class, "s1");
        Fan360Backend.await(() -> "READ".equals(state("s1", "status")));
        // The first survey button is stored as a5, so the answer id comes from the survey's data,
        // not the button's place.
        survey.findViewById(R.id.pollButton1).performClick();
        Fan360Backend.await(() -> "a5".equals(state("s1", "answer")));
    }

    @Test
    public void theActionOfAMessageFromAFeedMarksTheCommunicationClicked() {
        backend.signUp("ada@example.org");
        customer = AuthenticationManager.getInstance(backend.context).getAuthenticatedCustomerId();
        // As a feed row hands it on: the row's own id differs from the communication's.
        InfoCommRowDescriptor row = new InfoCommRowDescriptor();
        row.id = "g15";
        row.commId = "m1";
        row.title = "Welcome";
        // Already READ, so a CLICKED status can only come from tapping the action.
        row.status = new com.sportinginnovations.elreno.fan360.common.ReferenceTerm<>(
                com.sportinginnovations.elreno.fan360.enums.CustomerCommunicationStatusTypeCode.READ);
        row.extraAction = new NavigableDescriptor();
        row.extraAction.name = new HashMap<>(Collections.singletonMap("en", "Read more"));
        row.extraAction.navigationType = NavigationType.EXTERNAL_URL;
        // An external link; the test checks only the server's status, not what is opened.
        row.extraAction.navigationValue = "https://news.example.org/welcome";
        // The whole row is passed under COMMUNICATION instead of an id.
        CommunicationInfoDetailActivity activity = Robolectric.buildActivity(CommunicationInfoDetailActivity.class,
                new Intent(backend.context, CommunicationInfoDetailActivity.class)
                        .putExtra(CommunicationExpandedActivity.COMMUNICATION, row)).setup().get();

        activity.findViewById(R.id.communicationDetailAction).performClick();
        // CLICKED must be stored under commId m1, not under the row's own id g15.
        Fan360Backend.await(() -> "CLICKED".equals(state("m1", "status")));
    }

    @Test
    public void anExpiredMessageOrNoSignedInFanClosesTheScreen() {
        // With no one signed in the screen finishes during setup, so no wait is needed.
        CommunicationInfoDetailActivity signedOut = open(CommunicationInfoDetailActivity.class, "m1");
        assertTrue(signedOut.isFinishing());

        backend.signUp("ada@example.org");
        // The test expects m2 to be expired, so the screen closes after its fetch and shows the
        // expired message.
        CommunicationInfoDetailActivity expired = open(CommunicationInfoDetailActivity.class, "m2");
        Fan360Backend.await(expired::isFinishing);
        assertEquals(expired.getString(R.string.communication_detail_load_expired), ShadowToast.getTextOfLatestToast());
    }
}
