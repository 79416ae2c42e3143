/*
 * Exercises poll, survey, info and banner communication rows against a local Fan360Backend. Each
 * test fetches a communication through the same Retrofit services the app uses and binds it to a
 * newly made row set as the activity's content. It then clicks, and waits with Fan360Backend.await
 * until the backend's reply shows in the view. Setup must run in this order: the backend first,
 * since the image loader uses its context, then sign-up before reading the customer id, then the
 * activity before the service built from it. The backend is stopped after each test.
 */
package elreno.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.InfoCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigableDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.NavigationType;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.PollCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.SurveyCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;
import com.sportinginnovations.elreno.fan360.enums.CustomerCommunicationStatusTypeCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import elreno.ElrenoConfig;
import elreno.Fan360Backend;
import elreno.initializers.ImageLoaderInitializer;
import elreno.manager.AuthenticationManager;
import elreno.service.retrofit.RetrofitCommunicationService;
import elreno.service.retrofit.RetrofitViewPageService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

/**
 * Communication cards of a feed, against the backend: answering a poll, liking, the status a tap
 * sends, and expiry.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunicationCardsTest {

    /**
     * One day in milliseconds (24 * 60 * 60 * 1000 = 86,400,000), used as an offset from now to
     * put an expiry a day ahead or a day behind.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private Fan360Backend backend;
    private Activity activity;
    private RetrofitCommunicationService service;
    /**
     * Id of the fan signed up in setUp, passed to every communication call.
     */
    private String customer;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        new ImageLoaderInitializer().init(backend.context);
        backend.signUp("ada@example.org");
        // Read only after signUp, which authenticates the fan.
        customer = AuthenticationManager.getInstance(backend.context).getAuthenticatedCustomerId();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        service = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(activity, RetrofitCommunicationService.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Fetches poll p1 as served, then replaces its expiry with one relative to the current time,
     * so each test picks a live or an expired poll.
     */
    private PollCommRowView showPoll(long expiresIn) throws Exception {
        final PollCommRowDescriptor poll = service.getPollDetailsById("p1", customer, null).execute().body();
        // A negative offset such as -DAY puts the expiry a day in the past.
        poll.expirationDate = new Date(System.currentTimeMillis() + expiresIn);
        final PollCommRowView row = new PollCommRowView(activity);
        activity.setContentView(row);
        row.init(poll);
        return row;
    }

    /** A row of the Alerts page as the backend serves it (a communication's row has its id). */
    private ViewDescriptor alert(String id) throws Exception {
        // Loads the NOTIFICATIONS page for the configured organization and scans its descriptors
        // by id; an unknown id fails with an AssertionError instead of returning null.
        for (ViewDescriptor row : RetrofitFan360ServiceProvider.getRetrofitServiceForClass(activity, RetrofitViewPageService.class)
                .getViewPageConfigByType(ElrenoConfig.organizationMnemonic(), "NOTIFICATIONS", null).execute().body().viewDescriptors) {
            if (row.id.equals(id)) {
                return row;
            }
        }
        throw new AssertionError("No row " + id);
    }

    /**
     * Reads the result percentage shown inside a single answer button.
     */
    private static String percent(View answer) {
        return ((TextView) answer.findViewById(R.id.questionResultPercent)).getText().toString();
    }

    @Test
    public void answeringAPollSendsTheAnswerAndShowsTheResults() throws Exception {
        final PollCommRowView row = showPoll(DAY);
        // The second answer button of the poll.
        final View number10 = row.findViewById(R.id.pollButton2);
        number10.performClick();

        // The answer is sent asynchronously, so the test waits until the chosen answer shows 80%;
        // the other answer must then show 20%, and the two add up to 100%.
        Fan360Backend.await(() -> "80%".equals(percent(number10)));
        assertEquals("20%", percent(row.findViewById(R.id.pollButton1)));
        // Re-fetching p1 shows that the backend now records the fan's status as RESPONDED.
        assertEquals(CustomerCommunicationStatusTypeCode.RESPONDED,
                service.getPollDetailsById("p1", customer, null).execute().body().status.key);
    }

    @Test
    public void aSurveyAnswerIsSentAndShownAsTheFansAnswer() throws Exception {
        final SurveyCommRowDescriptor survey = service.getSurveyDetailsById("s1", customer, null).execute().body();
        survey.expirationDate = new Date(System.currentTimeMillis() + DAY);
        final SurveyCommRowView row = new SurveyCommRowView(activity);
        activity.setContentView(row);
        row.init(survey);
        // The second answer button of the survey.
        final View tooLong = row.findViewById(R.id.pollButton2);
        tooLong.performClick();

        // The answered survey comes back: the other answer is dimmed.
        Fan360Backend.await(() -> !row.findViewById(R.id.pollButton1).isEnabled());
        assertEquals(CustomerCommunicationStatusTypeCode.RESPONDED,
                service.getSurveyDetailsById("s1", customer, null).execute().body().status.key);
        // The chosen answer's selected marker, found inside its own button, is visible.
        assertEquals(View.VISIBLE, tooLong.findViewById(R.id.questionAnswerSelected).getVisibility());
    }

    @Test
    public void anExpiredPollTellsTheFanAndLeavesThePage() throws Exception {
        // Expired one day ago.
        final PollCommRowView row = showPoll(-DAY);
        // On an expired poll the click hides the row and shows the toast right away, so the next
        // checks need no wait.
        row.findViewById(R.id.pollButton1).performClick();

        assertEquals(View.GONE, row.getVisibility());
        assertEquals(activity.getString(R.string.card_has_expired), ShadowToast.getTextOfLatestToast());
        // The answer is still sent: the test ends once its reply is shown, not while it runs.
        Fan360Backend.await(() -> "40%".equals(percent(row.findViewById(R.id.pollButton1))));
    }

    /**
     * The Alerts page's cards as served: a poll is answered on its card and a message liked, both
     * kept when the tab reloads (the poll opened again in between, which sends READ); a tap opens
     * the message with its action, and on an expired one tells the fan.
     */
    @Test
    public void theAlertsCardsAreAnsweredLikedOpenedAndExpire() throws Exception {
        final PollCommRowView poll = new PollCommRowView(activity);
        activity.setContentView(poll);
        // This row is bound to the descriptor served on the Alerts page, not to the details call
        // used by showPoll.
        poll.init((PollCommRowDescriptor) alert("p1"));
        poll.findViewById(R.id.pollButton1).performClick();
        // Answering the first option of this poll is expected to show 40%, the same figure the
        // expired-poll test waits for.
        Fan360Backend.await(() -> "40%".equals(percent(poll.findViewById(R.id.pollButton1))));
        // Sent straight through the service, with no view involved.
        service.updateCommunicationStatus(customer, "p1", CustomerCommunicationStatusTypeCode.READ).execute();
        // A new row stands for the reloaded tab, so the 40% it shows comes from the newly served
        // descriptor and not from the first view.
        final PollCommRowView reloadedPoll = new PollCommRowView(activity);
        activity.setContentView(reloadedPoll);
        reloadedPoll.init((PollCommRowDescriptor) alert("p1"));
        assertEquals("40%", percent(reloadedPoll.findViewById(R.id.pollButton1)));

        final InfoCommRowView liked = new InfoCommRowView(activity);
        activity.setContentView(liked);
        liked.init((InfoCommRowDescriptor) alert("m1"));
        // The like control is a CheckBox whose text is the like count.
        final CheckBox like = liked.findViewById(R.id.likesTextView);
        like.performClick();
        // m1 is served with 3 likes, so one like makes it 4.
        Fan360Backend.await(() -> "4".equals(like.getText().toString()));
        final InfoCommRowView welcome = new InfoCommRowView(activity);
        activity.setContentView(welcome);
        // Binding a fresh Alerts fetch shows that the like was stored by the backend: the count is
        // 4 and the box is checked.
        welcome.init((InfoCommRowDescriptor) alert("m1"));
        final CheckBox likes = welcome.findViewById(R.id.likesTextView);
        assertEquals("4", likes.getText().toString());
        assertTrue(likes.isChecked());
        // The row's first child receives the card's tap.
        welcome.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so later calls only see newer
        // starts.
        final Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail opens on the authenticated scheme, with the message id both in the URI query
        // and as an "id" extra.
        assertEquals("elrenoauth://message?id=m1", detail.getDataString());
        assertEquals("m1", detail.getStringExtra("id"));
        // The row handed to the detail has the message's action.
        assertEquals("Request tickets", ((InfoCommRowDescriptor) detail.getParcelableExtra("communication")).extraAction.name.get("en"));

        final InfoCommRowView parade = new InfoCommRowView(activity);
        activity.setContentView(parade);
        // The test expects m2 to be served already expired, so the tap hides the row and shows the
        // toast instead of opening the message.
        parade.init((InfoCommRowDescriptor) alert("m2"));
        parade.getChildAt(0).performClick();
        assertEquals(View.GONE, parade.getVisibility());
        assertEquals(activity.getString(R.string.card_has_expired), ShadowToast.getTextOfLatestToast());
    }

    /** A message served without a status is shown and a tap opens it. */
    @Test
    public void aMessageWithoutAStatusOpensOnATap() throws Exception {
        final InfoCommRowDescriptor message = (InfoCommRowDescriptor) alert("m1");
        // Clearing the status covers the null case, and the tap must still open the detail.
        message.status = null;
        final InfoCommRowView row = new InfoCommRowView(activity);
        activity.setContentView(row);
        row.init(message);
        row.getChildAt(0).performClick();
        assertEquals("elrenoauth://message?id=m1", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** A banner row shown again for a communication without a video shows its image. */
    @Test
    public void aBannerReboundWithoutAVideoShowsItsImage() throws Exception {
        final BannerComRowView row = new BannerComRowView(activity);
        activity.setContentView(row);
        // Binding m3 and then b1 to the same view exercises reuse: the image must be visible after
        // the second bind, whatever the first bind left behind.
        row.init(service.getMessageDetailsById(customer, "m3", null).execute().body());
        row.init(service.getMessageDetailsById(customer, "b1", null).execute().body());
        assertEquals(View.VISIBLE, row.findViewById(R.id.bannerImage).getVisibility());
    }

    @Test
    public void aMessageIsLikedAndItsActionMarksItClicked() throws Exception {
        // m1 is fetched directly, and its action is replaced with an external-URL action labelled
        // "Read more".
        final InfoCommRowDescriptor message = service.getMessageDetailsById(customer, "m1", null).execute().body();
        message.extraAction = new NavigableDescriptor();
        message.extraAction.name = new HashMap<>(Collections.singletonMap("en", "Read more"));
        message.extraAction.navigationType = NavigationType.EXTERNAL_URL;
        message.extraAction.navigationValue = "https://news.example.org/welcome";
        final InfoCommRowView row = new InfoCommRowView(activity);
        activity.setContentView(row);
        row.init(message);

        final CheckBox likes = row.findViewById(R.id.likesTextView);
        // m1 is served with 3 likes.
        assertEquals("3", likes.getText().toString());
        likes.performClick();
        Fan360Backend.await(() -> "4".equals(likes.getText().toString()));
        assertTrue(likes.isChecked());

        final TextView action = row.findViewById(R.id.cardActionBtn);
        assertEquals("Read more", action.getText().toString());
        // The tap should lead the backend to record CLICKED; the lambda below re-fetches the
        // details until the status changes.
        action.performClick();
        Fan360Backend.await(() -> {
            try {
                return service.getMessageDetailsById(customer, "m1", null).execute().body().status.key
                        == CustomerCommunicationStatusTypeCode.CLICKED;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }
}
