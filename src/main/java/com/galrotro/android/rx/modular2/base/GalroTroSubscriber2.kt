/*
 * An RxJava 2 observer that passes each event through an ordered list of modules and stops at the
 * first module that reports the event as consumed. It also runs start callbacks on subscription
 * and end callbacks after an error or completion. A staged builder collects modules in the order
 * they are added, and the interface chain limits which calls can follow which. When any module
 * needs the HTTP error body, build() puts a parsing module first, which stores the body in a
 * builder field that the other modules read through errorBodyDelegate. An error that no module
 * consumes goes to the crash reporter.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.android.rx.modular2.AnalyticsErrorActionModule
import com.galrotro.android.rx.modular2.ApiErrorsModule
import com.galrotro.android.rx.modular2.CompletedActionModule
import com.galrotro.android.rx.modular2.ErrorActionModule
import com.galrotro.android.rx.modular2.ErrorBodyConsumingModule
import com.galrotro.android.rx.modular2.LoggingModule
import com.galrotro.android.rx.modular2.NextActionModule
import com.galrotro.android.rx.modular2.RxCrashReporterInstance
import com.galrotro.android.rx.modular2.UnauthorizedModule
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorProvider
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import io.reactivex.observers.DisposableObserver
import rx.exceptions.OnErrorNotImplementedException

/**
 * Instances come only from Builder.build(), which supplies the final module order.
 */
class GalroTroSubscriber2<T> private constructor(
    private val modules: List<SubscriberModule<in T>>,
    private val startActions: List<() -> Unit>?,
    private val endActions: List<() -> Unit>?
) : DisposableObserver<T>() {

    companion object {
        /**
         * Read at each unconsumed error rather than at construction, and declared var so the
         * reporter source can be replaced.
         */
        private var crashReporterDelegate: () -> CrashReporter = { RxCrashReporterInstance.crashReporter }

        /**
         * LoggingModule goes in first, so it precedes every module added later; only the
         * ErrorBodyModule that build() inserts at index 0 comes before it.
         */
        fun <T> builder(tag: String, logger: Logger): Builder<T, ApiErrorsResponseApiError> {
            return DefaultBuilder<T>().apply {
                addModule(LoggingModule(tag, logger))
            }
        }
    }

    // Stops at the first module that reports the event as consumed
    private fun List<SubscriberModule<in T>>.cascade(block: (SubscriberModule<in T>) -> Boolean): Boolean {
        forEach {
            // This is a non-local return out of cascade, so the remaining modules are skipped.
            if (block(it)) return true
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        // Runs when the observer is subscribed, in the order the actions were registered.
        startActions?.forEach { it() }
    }

    override fun onNext(t: T) {
        // The consumed flag is ignored here; it only decides whether later modules see the value.
        modules.cascade { it.onNext(t) }
    }

    override fun onError(e: Throwable) {
        val consumed = modules.cascade { it.onError(e) }
        // If no module returns true, the error is wrapped in OnErrorNotImplementedException and
        // sent to the crash reporter's failsafe.
        if (!consumed) {
            crashReporterDelegate().failsafe(OnErrorNotImplementedException(e))
        }
        // End actions run whether or not the error was consumed.
        onEnd()
    }

    override fun onComplete() {
        modules.cascade { it.onCompleted() }
        onEnd()
    }

    /**
     * Does nothing when endActions is null.
     */
    private fun onEnd() = endActions?.forEach { it() }

    /**
     * Implements every stage interface through BuilderAnalytics, and each apply* helper returns
     * this typed as a narrower stage. The chain therefore moves forward through analytics,
     * unauthorized, API errors, generic errors, start, next, error/completed and final, and never
     * goes back.
     */
    open class Builder<T, ErrorBody : ApiErrorProvider<out ApiError>>(
        private val errorBodyClass: Class<ErrorBody>,
        modules: List<SubscriberModule<in T>>
    ) : BuilderAnalytics<T, ErrorBody> {

        /**
         * Overwritten by ErrorBodyModule on each onError, with null when the error carries no
         * parsable body.
         */
        private var errorBody: ErrorBody? = null
        /**
         * Read lazily, so a module only sees the body that ErrorBodyModule stored during the
         * current onError call; null for an error without a body (no HTTP error), which the
         * modules expect.
         */
        internal val errorBodyDelegate: () -> ErrorBody? = { errorBody }

        /**
         * A copy, so adding modules does not change the list passed to the constructor.
         */
        val modules = ArrayList(modules)
        private val startActions = mutableListOf<() -> Unit>()
        private val endActions = mutableListOf<() -> Unit>()

        /**
         * Kotlin's apply returns this; only the declared return type differs between these
         * helpers.
         */
        private fun applyAnalytics(block: () -> Unit): BuilderAnalytics<T, ErrorBody> = apply {
            block()
        }

        private fun applyUnauthorizedErrors(block: () -> Unit): BuilderUnauthorizedErrors<T, ErrorBody> = apply {
            block()
        }

        private fun applyApiErrors(block: () -> Unit): BuilderApiErrors<T, ErrorBody> = apply {
            block()
        }

        private fun applyStart(block: () -> Unit): BuilderStart<T, ErrorBody> = apply {
            block()
        }

        private fun applyNext(block: () -> Unit): BuilderNext<T, ErrorBody> = apply {
            block()
        }

        private fun applyErrorOrCompleted(block: () -> Unit): BuilderErrorOrCompleted<T, ErrorBody> = apply {
            block()
        }

        private fun applyFinal(block: () -> Unit): BuilderFinal<T, ErrorBody> = apply {
            block()
        }

        open fun onAnalyticsSuccess(onSuccessAction: (T) -> Unit) = applyAnalytics {
            // Returning false lets the value continue to the modules after this one.
            modules.add(NextActionModule { onSuccessAction(it); false })
        }

        override fun onAnalyticsError(onErrorAction: (httpStatusCode: Int, message: String?) -> Unit) = applyAnalytics {
            modules.add(AnalyticsErrorActionModule(
                errorBodyDelegate = errorBodyDelegate,
                onErrorAction = onErrorAction
            ))
        }

        override fun onUnauthorized(consumeError: Boolean, onUnauthorized: () -> Unit) = applyUnauthorizedErrors {
            modules.add(UnauthorizedModule(errorBodyDelegate) { _ ->
                onUnauthorized()
                // True stops the cascade and also prevents the crash report; false lets later
                // modules handle the error.
                consumeError
            })
        }

        /**
         * Open rather than an override, so it is not part of the BuilderApiErrors contract that
         * this class implements.
         */
        open fun onApiErrors(consumeError: Boolean, onApiErrors: () -> Unit) = applyApiErrors {
            modules.add(ApiErrorsModule(errorBodyDelegate) { _, _ ->
                onApiErrors()
                consumeError
            })
        }

        override fun onApiErrorsWithErrors(consumeError: Boolean, onApiErrors: (ErrorBody, List<ApiError>) -> Unit) = applyApiErrors {
            // The callback receives the parsed body and its error list from ApiErrorsModule.
            modules.add(ApiErrorsModule(errorBodyDelegate) { errorBody, apiErrors ->
                onApiErrors(errorBody, apiErrors)
                consumeError
            })
        }

        override fun onStart(onStart: () -> Unit) = applyStart {
            startActions.add(onStart)
        }

        override fun onNext(onNext: (T) -> Unit) = applyNext {
            modules.add(NextActionModule { onNext(it); false })
        }

        /**
         * Registers a general error handler; consumeError works the same way as in onUnauthorized.
         */
        override fun onError(consumeError: Boolean, onError: (Throwable) -> Unit) = applyErrorOrCompleted {
            modules.add(ErrorActionModule { error ->
                onError(error)
                consumeError
            })
        }

        override fun onCompleted(onCompleted: () -> Unit) = applyErrorOrCompleted {
            // Returns false, so completion reaches every later module.
            modules.add(CompletedActionModule { onCompleted(); false })
        }

        /**
         * Returns BuilderFinal, so only andFinally or build can follow.
         */
        open fun addModule(module: SubscriberModule<in T>) = applyFinal {
            modules.add(module)
        }

        /**
         * Registers one end action, then builds; the interface default makes the action a no-op.
         */
        override fun andFinally(onEnd: () -> Unit): GalroTroSubscriber2<T> {
            endActions.add(onEnd)
            return build()
        }

        override fun build(): GalroTroSubscriber2<T> {
            // Parsing is added only when some module reads the body. Index 0 ensures the body is
            // stored before any reader runs during the same onError. For example, with modules
            // [Logging, ApiErrors], the order becomes [ErrorBody, Logging, ApiErrors].
            if (modules.firstOrNull { it is ErrorBodyConsumingModule<*, *> } != null) {
                // we need to be able to provide a callback to everything that it gets the errorBody if applicable
                modules.add(0, ErrorBodyModule(errorBodyClass) { errorBody = it })
            }

            return GalroTroSubscriber2(
                modules = modules,
                startActions = startActions,
                endActions = endActions
            )
        }

        private class ErrorBodyModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
            private val errorBodyClass: Class<ErrorBody>,
            private val onErrorBody: (ErrorBody?) -> Unit
        ) : ErrorModule<T>() {

            /**
             * Always returns false, so parsing never consumes the error and the remaining modules
             * still see it.
             */
            override fun onError(e: Throwable): Boolean {
                onErrorBody(GalroTroGsonUtils.getErrorBody(
                    e = e,
                    clazz = errorBodyClass
                ))

                return false
            }
        }
    }

    /**
     * Fixes the error body type to ApiErrorsResponseApiError, which builder() returns.
     */
    class DefaultBuilder<T>(modules: List<SubscriberModule<in T>> = mutableListOf()) : Builder<T, ApiErrorsResponseApiError>(
        errorBodyClass = ApiErrorsResponseApiError::class.java,
        modules = modules
    )

    /**
     * The terminal stage before BuilderFinal, which accepts the general error handler from
     * GalroTroErrorSubscriber2 and completion handlers.
     */
    interface BuilderErrorOrCompleted<T, ErrorBody : ApiErrorProvider<out ApiError>> : BuilderFinal<T, ErrorBody>,
        GalroTroErrorSubscriber2.BuilderGeneralError<BuilderErrorOrCompleted<T, ErrorBody>> {
        fun onCompleted(onCompleted: () -> Unit): BuilderErrorOrCompleted<T, ErrorBody>
    }

    interface BuilderFinal<T, ErrorBody : ApiErrorProvider<out ApiError>> {
        fun andFinally(onEnd: () -> Unit = {}): GalroTroSubscriber2<T>
        fun build(): GalroTroSubscriber2<T>
    }

    /**
     * Each stage extends the one after it, so later-stage methods stay available at earlier
     * stages.
     */
    interface BuilderNext<T, ErrorBody : ApiErrorProvider<out ApiError>> : BuilderErrorOrCompleted<T, ErrorBody> {
        fun onNext(onNext: (T) -> Unit): BuilderNext<T, ErrorBody>
    }

    interface BuilderStart<T, ErrorBody : ApiErrorProvider<out ApiError>> : BuilderNext<T, ErrorBody> {
        fun onStart(onStart: () -> Unit): BuilderStart<T, ErrorBody>
    }

    /**
     * The entry stage returned by builder(); analytics hooks must come before every other stage.
     */
    interface BuilderAnalytics<T, ErrorBody : ApiErrorProvider<out ApiError>> : BuilderUnauthorizedErrors<T, ErrorBody> {
        fun onAnalyticsError(onErrorAction: (httpStatusCode: Int, message: String?) -> Unit): BuilderAnalytics<T, ErrorBody>
    }

    /**
     * Adds the generic error hook from GalroTroErrorSubscriber2 between API errors and onStart.
     */
    interface BuilderGenericErrors<T, ErrorBody : ApiErrorProvider<out ApiError>> :
        GalroTroErrorSubscriber2.BuilderGenericError<BuilderGenericErrors<T, ErrorBody>>,
        BuilderStart<T, ErrorBody>

    interface BuilderApiErrors<T, ErrorBody : ApiErrorProvider<out ApiError>> :
        GalroTroErrorSubscriber2.BuilderApiError<ErrorBody, BuilderApiErrors<T, ErrorBody>>,
        BuilderGenericErrors<T, ErrorBody>

    /**
     * Unauthorized handling sits between analytics and API error handling in the chain.
     */
    interface BuilderUnauthorizedErrors<T, ErrorBody : ApiErrorProvider<out ApiError>> :
        GalroTroErrorSubscriber2.BuilderUnauthorized<BuilderUnauthorizedErrors<T, ErrorBody>>,
        BuilderApiErrors<T, ErrorBody>
}
