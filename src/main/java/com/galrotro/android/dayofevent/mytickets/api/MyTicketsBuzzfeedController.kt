/*
 * Wraps a generic Buzzfeed controller for the My Tickets feed and makes its output follow the
 * signed-in user. Every BuzzfeedController method goes to the wrapped controller except getOutput,
 * which reads a relay fed from the auth stream. A logged-out user clears the wrapped controller
 * and gets an empty no-tickets output, while a signed-in user sees the wrapped controller's
 * output. The public constructor builds the wrapped controller from the My Tickets delegates.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.api.BuzzfeedController
import com.galrotro.android.buzzfeed.api.BuzzfeedControllerImpl
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.rx.util.safeToV2
import com.galrotro.api.model.AuthUser
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MyTicketsBuzzfeedController private constructor(
    val buzzfeedController: BuzzfeedController<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
    private val authController: AuthController,
) : BuzzfeedController<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> by buzzfeedController {

    /**
     * BehaviorRelay keeps the latest output and replays it to each new subscriber, so a screen
     * that subscribes late still gets the current feed.
     */
    private val output: BehaviorRelay<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> = BehaviorRelay
        .create<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>()

    override fun getOutput(): Observable<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> = output

    /**
     * The output property is declared above this block, and Kotlin runs initializers in order, so
     * moving this block higher would subscribe into a relay that does not exist yet.
     */
    init {
        authController.authUserUpdates()
            // Convert to RxJava 2, falling back to the logged-out user
            .safeToV2(AuthUser.LOGGED_OUT)

            // Ignore repeated updates for the same user id
            .distinctUntilChanged { user: AuthUser -> user.id.toString() }

            // Switch to the output from the main Buzzfeed while a user is still logged in
            .switchMap {
                // Each new user id replaces the previous inner stream, so signing out stops the
                // wrapped output and emits one output with no responses and a NoMoreNext state.
                if (it == AuthUser.LOGGED_OUT) {
                    buzzfeedController.clear()
                    Observable.just(MyTicketsBuzzfeedDelegate.noTickets())
                } else {
                    buzzfeedController.getOutput()
                }
            }

            // Sync the updates
            .subscribe(output)
    }

    /**
     * Requests run on the IO scheduler, and the state, URL and response rules all come from
     * MyTicketsBuzzfeedDelegate.
     */
    constructor(
        myTicketsBuzzfeedApi: MyTicketsBuzzfeedApi,
        authController: AuthController,
    ) : this(
        buzzfeedController = BuzzfeedControllerImpl(
            rootUrl = "",
            id = "my_tickets",
            initialInput = MyTicketsBuzzfeedInput(),
            buzzfeedApi = myTicketsBuzzfeedApi,
            requestScheduler = Schedulers.io(),
            buzzfeedStateDelegate = MyTicketsBuzzfeedDelegate.stateDelegate,
            buzzfeedUrlDelegate = MyTicketsBuzzfeedDelegate.urlDelegate,
            buzzfeedResponseDelegate = MyTicketsBuzzfeedDelegate.responseDelegate,
        ),
        authController = authController
    )
}
