/*
 * Runs an OAuth sign-in: launched with the start-auth action it opens a browser tab, and when the
 * redirect comes back (as a new intent or a fresh launch) it parses the response, exchanges the
 * code off the main thread and finishes with a result intent carrying either the token and user or
 * an error. A retained RxBinder keeps an exchange alive across configuration changes. The
 * parcelable State carries the callback id and a flag that stops the launch intent from being
 * acted on twice. onResume and onPause feed the relay returned by pauseState(), and this activity
 * is passed to RxBinderUtils.doOnFirstResume.
 */
package com.galrotro.android.sdk.oauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair

import androidx.appcompat.app.AppCompatActivity

import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.rx.LoggerSubscriber
import com.galrotro.android.rx.binder.PauseState
import com.galrotro.android.rx.binder.PauseStateProvider
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.api.R
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.auth.OAuthClientPrivate
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.user.OAuthResponse
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken

import io.mironov.smuggler.AutoParcelable

import javax.inject.Inject

import rx.Observable
import rx.Observer
import rx.functions.Action0

class GalroTroOAuthReceiverActivity : AppCompatActivity(), PauseStateProvider {

    /**
     * Saved under "KEY_STATE". intentHandled becomes true once the launch or redirect intent has
     * been acted on, so a restored instance neither opens a second tab nor parses the redirect
     * again.
     */
    internal data class State(
        val oauthCallback: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var intentHandled: Boolean = false
    ) : AutoParcelable

    @Inject
    lateinit var oAuthClient: OAuthClient

    @Inject
    lateinit var oAuthClientPrivate: OAuthClientPrivate

    @Inject
    lateinit var rxSched: RxSchedulerFactory

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var dayOfEventUpdateNotifier: DayOfEventUpdateNotifier

    /**
     * Main-thread handler used only for the delayed cancel check in onActivityResult.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Taken over from the previous instance through the non-configuration instance, or newly built
     * in onCreate.
     */
    internal var rxBinder: RxBinder? = null

    internal var state = State()

    /**
     * A BehaviorRelay replays the latest pause state to each new subscriber.
     */
    private val pauseState = BehaviorRelay.create<PauseState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place before AppCompat sets up the window.
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar)

        super.onCreate(savedInstanceState)

        // The flag lives in the companion object, so the wrapper is installed once per process
        // rather than once per activity instance.
        if (!crashHandlerInstalled) {
            crashHandlerInstalled = true
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

            // The wrapper prints the stack trace, then hands off to the previous default handler
            // if there was one.
            Thread.setDefaultUncaughtExceptionHandler { t, e ->
                e.printStackTrace()
                defaultHandler?.uncaughtException(t, e)
            }
        }

        // Injection has to come before the rxSched use below.
        SdkComponentManager
            .getSdkComponent()
            .inject(this)

        // lookup the RxBinder for existing operation
        if (rxBinder == null) {
            // Yields null on a first creation, which leads to building a new binder.
            rxBinder = this.getLastCustomNonConfigurationInstance() as RxBinder?

            if (rxBinder == null) {
                // none found, create one as it is in charge of the request initiated from this Activity
                rxBinder = RxBinder(
                    rxSched.api(),
                    rxSched.main(),
                    RxBinder.BinderTracker.NOOP
                )
            }
        }

        // Without this restore, intentHandled would be false again after recreation and the
        // branches below would run a second time.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<State?>("KEY_STATE")?.let {
                state = it
            }
        }

        setContentView(R.layout.sge_oauth_activity)

        // The flag is set before opening the tab, so a restore that brings back the saved State
        // skips this branch. Redirect parsing is likewise skipped once the flag is set.
        if (OAuthClient.ACTION_START_AUTH == intent.action && !state.intentHandled) {
            // triggering oauth
            state.intentHandled = true
            openOAuthFlow()
        } else if (OAuthClient.ACTION_START_AUTH != intent.action && !state.intentHandled) {
            // coming from a redirect
            state.intentHandled = true
            // An intent that cannot be parsed gives the generic error result.
            OAuthResponse.from(intent)?.let {
                processAndReturn(it)
            } ?: returnGeneralError()
        }

        // Runs on every creation, after the branches above, so a request started by an earlier
        // instance delivers to this one.
        reconnectRequest()
    }

    override fun onRetainCustomNonConfigurationInstance(): Any? {
        // keep the RxBinder instance across configuration changes
        return rxBinder
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("KEY_STATE", state)
    }

    private fun reconnectRequest() {
        /*
         * Deliver callback to reconnected Observable, e.g. if previous request was still executing
         * when this Activity was recreated, it will finish with no-op, the RxBinder of current Activity
         * will instead bind the Subscriber.
         */
        if (state.oauthCallback.id != -1) {
            // When no cached observable exists for the id, the safe calls skip subscribing.
            rxBinder?.getCachedObservable<Pair<AccessToken, AuthUser>>(state.oauthCallback.id)
                ?.compose(rxBinder?.rebind(state.oauthCallback.id, this, state.oauthCallback))
                ?.subscribe(oauthCallbackObserver)
        }
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)

        // Later reads of this.intent, including the delayed check in onActivityResult, see the
        // redirect rather than the launch intent.
        intent = newIntent

        // A null intent is parsed as an empty Intent, so it ends in the warning and the generic
        // error.
        OAuthResponse.from(newIntent ?: Intent())?.let {
            logger.d("GalroTroOAuth", "Processing oauth from intent: $it")
            processAndReturn(it)
        } ?: run {
            logger.w("GalroTroOAuth", "WARNING: unable to parse oauth data from intent: ${newIntent?.data}")
            returnGeneralError()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The check runs 250 ms later and reads this.intent at that point, so a redirect delivered
        // through onNewIntent in the meantime changes the action and prevents this finish.
        handler.postDelayed({
            // close this screen when the auth tab was cancelled
            if (OAuthClient.ACTION_START_AUTH == this.intent.action &&
                requestCode == OAuthClient.REQUEST_OAUTH_CHROME &&
                resultCode == Activity.RESULT_CANCELED
            ) {
                finish()
            }
        }, 250)
    }

    override fun onResume() {
        super.onResume()

        pauseState.call(PauseState.RESUMED)
    }

    override fun onPause() {
        // Emitted before super.onPause so subscribers see the pause while the activity is still
        // resumed.
        pauseState.call(PauseState.PAUSED)

        super.onPause()
    }

    override fun pauseState(): Observable<PauseState> {
        return pauseState
    }

    private fun openOAuthFlow() {
        // Null when getIntent was given null scopes, in which case the no-scope overload is used.
        val scopes = this.intent.getStringArrayExtra(OAuthClient.EXTRA_SCOPES)

        if (scopes != null) {
            oAuthClientPrivate.openChromeTabWithAuth(this, scopes.toList())
        } else {
            oAuthClientPrivate.openChromeTabWithAuth(this)
        }
    }

    /**
     * The getter builds a new subscriber on each access, one for handleSuccess and one for
     * reconnectRequest.
     */
    internal val oauthCallbackObserver: Observer<Pair<AccessToken, AuthUser>>
        get() = object : LoggerSubscriber<Pair<AccessToken, AuthUser>>("GalroTroOAuth", logger) {
            override fun onNext(next: Pair<AccessToken, AuthUser>) {
                super.onNext(next)
                returnSuccess(
                    accessToken = next.first,
                    user = next.second
                )
            }

            // Any failure in the exchange is reported only as the generic error strings.
            override fun error(e: Throwable) {
                super.error(e)
                returnGeneralError()
            }
        }

    private fun processAndReturn(oAuthResponse: OAuthResponse) {
        // A redirect with a null or empty code is treated as an error, whatever its other fields
        // hold.
        if (oAuthResponse.code.isNullOrEmpty()) {
            returnError(oAuthResponse = oAuthResponse)
        } else {
            // exchange tokens
            handleSuccess(oAuthResponse = oAuthResponse)
        }
    }

    private fun handleSuccess(oAuthResponse: OAuthResponse) {
        // Wait until the first resume before making the network call.
        RxBinderUtils.doOnFirstResume(this, Action0 {
            // fromCallable defers the exchange until subscription, and that happens only after the
            // first resume. Binding with state.oauthCallback ties the request to the id that
            // reconnectRequest compares with -1.
            Observable.fromCallable {
                oAuthClient.onOAuthResponse(oAuthResponse)
            }
                .compose(rxBinder?.schedule())
                .compose(rxBinder?.bind(this, state.oauthCallback))
                .subscribe(oauthCallbackObserver)
        })
    }

    private fun returnError(oAuthResponse: OAuthResponse) {
        // Both fields must be non-empty to be forwarded. For example, error "access_denied" with
        // an empty description falls back to the generic strings.
        if (oAuthResponse.error.isNullOrEmpty() || oAuthResponse.errorDescription.isNullOrEmpty()) {
            returnGeneralError()
        } else {
            returnErrorMessage(oAuthResponse.error, oAuthResponse.errorDescription)
        }
    }

    private fun returnSuccess(accessToken: AccessToken, user: AuthUser) {
        Intent().also { intent ->
            intent.putExtra(OAuthClient.EXTRA_AUTH_ACCESS_TOKEN, accessToken)
            intent.putExtra(OAuthClient.EXTRA_AUTH_USER, user)
            // Uses OAuthClient's own result codes, which the caller reads.
            setResult(OAuthClient.RESULT_OK, intent)
        }

        // This returns the result to the caller.
        finish()
    }

    private fun returnErrorMessage(error: String?, errorDescription: String?) {
        Intent().also { intent ->
            intent.putExtra(OAuthClient.EXTRA_AUTH_ERROR, error)
            intent.putExtra(OAuthClient.EXTRA_AUTH_ERROR_DESCRIPTION, errorDescription)
            setResult(OAuthClient.RESULT_ERROR, intent)
        }

        // This returns the result to the caller.
        finish()
    }

    private fun returnGeneralError() {
        Intent().also { intent ->
            intent.putExtra(OAuthClient.EXTRA_AUTH_ERROR, resources.getString(R.string.sge_oauth_error))
            intent.putExtra(OAuthClient.EXTRA_AUTH_ERROR_DESCRIPTION, resources.getString(R.string.sge_oauth_error_description))
            setResult(OAuthClient.RESULT_ERROR, intent)
        }

        // This returns the result to the caller.
        finish()
    }

    companion object {
        private var crashHandlerInstalled = false

        /**
         * Builds the launch intent that onCreate recognises by ACTION_START_AUTH. Null scopes
         * store a null array extra, which makes openOAuthFlow take the default branch.
         */
        fun getIntent(context: Context, scopes: List<String>?): Intent {
            return Intent(context, GalroTroOAuthReceiverActivity::class.java).apply {
                action = OAuthClient.ACTION_START_AUTH
                putExtra(OAuthClient.EXTRA_SCOPES, scopes?.toTypedArray())
            }
        }
    }
}
