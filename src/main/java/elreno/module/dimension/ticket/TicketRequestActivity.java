/*
 * Hosts a ticket request form and sends the request it builds. parseExtras reads the event id from
 * the intent extras and the event group id from the intent's data URI. onPostCreate passes both
 * ids to a new TicketRequestFragment placed in the container. The send menu item asks the fragment
 * for the request, logs whether it is single-event or season, and posts it for the organization
 * and the authenticated customer. Completion hides progress, and then either a success message is
 * shown and the screen closes, or the failure is routed to a limit-reached message or the generic
 * error.
 */
package elreno.module.dimension.ticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.account.Account;
import com.sportinginnovations.elreno.fan360.communications.TicketRequest;
import com.sportinginnovations.elreno.fan360.communications.TicketRequestResponse;

import elreno.ElrenoConfig;
import elreno.domain.ElrenoGACategory;
import elreno.manager.AccountManager;
import elreno.manager.AuthenticationManager;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.module.ModuleActivity;
import elreno.module.main.ElrenoLogger;
import elreno.service.ElrenoError;
import elreno.service.retrofit.RetrofitCommunicationService;
import elreno.service.retrofit.callback.ElrenoCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

public class TicketRequestActivity extends ModuleActivity {

    /**
     * Key of an intent extra.
     */
    public static final String EVENT_ID = "eventId";
    /**
     * Key of a query parameter on the intent's data URI, not an extra.
     */
    public static final String EVENT_GROUP_ID = "eventGroupId";

    private TicketRequestFragment ticketRequestFragment;
    private String eventId;
    /**
     * Holds the event group id read from the URI, and stays null when the intent has no data or
     * the parameter is absent.
     */
    private String mSeasonId;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only when the theme provides an action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.ticket_request_action_bar_title);
        }

    }

    @Override
    public int getContentResourceID() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void parseExtras(Bundle extras) {
        super.parseExtras(extras);

        // eventId stays null when the extra is missing, and the fragment then receives null.
        if (extras != null && extras.containsKey(EVENT_ID)) {
            eventId = extras.getString(EVENT_ID);
        }

        if(getIntent() != null && getIntent().getData() != null) {
            mSeasonId = getIntent().getData().getQueryParameter(EVENT_GROUP_ID);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Either id may be null here. A new fragment replaces the container's contents on every
        // onPostCreate, including after recreation.
        ticketRequestFragment = TicketRequestFragment.newInstance(mSeasonId, eventId);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, ticketRequestFragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ticket_send_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the send item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.send) {
            sendSelected();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void sendSelected() {
        TicketRequest ticketRequest = ticketRequestFragment.getTicketRequest();

        // A null request means nothing is sent and no progress is shown.
        if (ticketRequest == null) {
            return;
        }

        // Shown before the analytics event and hidden again in the callback's onComplete.
        showProgress();
        // should have event, or eventGroup Id
        if(!TextUtils.isEmpty(ticketRequest.eventId)) {
            // single
            FirebaseAnalyticsManager.getInstance(this).sendGAEvent(this, R.string.ga_buy_tickets_request, ElrenoGACategory.EVENT, R.string.ticket_request_type_single);
        } else {
            // season
            FirebaseAnalyticsManager.getInstance(this).sendGAEvent(this, R.string.ga_buy_tickets_request, ElrenoGACategory.EVENT, R.string.ticket_request_type_season);

        }

        RetrofitCommunicationService communicationService = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(
                RetrofitCommunicationService.class);

        // The request is scoped by both the configured organization mnemonic and the authenticated
        // customer id.
        communicationService.createTicketRequest(ElrenoConfig.organizationMnemonic(),
                AuthenticationManager.getInstance(this).getAuthenticatedCustomerId(), ticketRequest)
                .enqueue(ElrenoCallback.of(TicketRequestResponse.class)
                        .onComplete(call -> hideProgress())
                        .onSuccess((call, response) -> showSuccessAndClose())
                        .onFailure((call, t) -> showResponseError(t)));

    }

    private void showResponseError(Throwable t) {
        // Only a 403 that carries a Fan360 error body gets the limit-reached message. Every other
        // failure, including non-ElrenoError ones, falls through to the generic error.
        if(t != null && t instanceof ElrenoError) {
            ElrenoError error = ((ElrenoError)t);
            // For example, a 403 with a Fan360 error body shows the limit message; a 403 without
            // that body, or a 500 with it, shows the generic error.
            if(error.getFan360Error() != null && error.getCode() == 403) {
                ElrenoLogger.showPrettyError(this, error.getFan360Error(), R.string.ticket_request_error_limit_reached);
                return;
            }
        }
        ElrenoLogger.showGenericError(this, t);
    }

    private void showSuccessAndClose() {
        // The personalized message needs both an authenticated user and a non-empty given name; an
        // empty name or a signed-out user gets the plain message.
        if (AuthenticationManager.getInstance(this).isAuthenticated()) {
            final Account account = AccountManager.getInstance(this).getAccount();
            if (!TextUtils.isEmpty(account.givenName)) {
                ElrenoLogger.showSuccess(this, getString(R.string.ticket_request_success_message_custom, account.givenName));
            } else {
                ElrenoLogger.showSuccess(this, R.string.ticket_request_success_message);
            }
        } else {
            ElrenoLogger.showSuccess(this, R.string.ticket_request_success_message);
        }

        // Closes the screen through the normal back handling once the message is shown.
        onBackPressed();
    }
}
