/*
 * Handles Throwables that arrive as onNext items by offering each to a list of SubscriberModules
 * in order, stopping at the first whose onError returns true. If no module takes it, an
 * OnErrorNotImplementedException is sent to the crash reporter's failsafe. Instances come only
 * from Builder, which forwards every registration to an inner GalroTroSubscriber2.Builder and then
 * adopts that builder's modules. The nested builder interfaces form stages: onUnauthorized, then
 * onApiErrorsWithErrors, then onError. Each stage can repeat or be skipped, build is reachable
 * from every stage, and a caller cannot return to an earlier stage.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.modular2.LoggingModule
import com.galrotro.android.rx.modular2.RxCrashReporterInstance
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorProvider
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import io.reactivex.observers.DisposableObserver
import rx.exceptions.OnErrorNotImplementedException

class GalroTroErrorSubscriber2 private constructor(modules: List<SubscriberModule<in Throwable>>) : DisposableObserver<Throwable>() {

    companion object {
        /**
         * The lambda runs at each report, so it reads whatever
         * RxCrashReporterInstance.crashReporter holds at that moment.
         */
        private var crashReporterDelegate: () -> CrashReporter = {
            RxCrashReporterInstance.crashReporter
        }

        /**
         * Starts from a DefaultBuilder whose initial module list holds only a LoggingModule made
         * from tag and logger.
         */
        fun builder(
            tag: String,
            logger: Logger
        ): Builder<ApiErrorsResponseApiError> = DefaultBuilder(
            modules = listOf(
                LoggingModule(
                    tag = tag,
                    logger = logger
                )
            )
        )
    }

    /**
     * Fixes the error body type to ApiErrorsResponseApiError and, by default, starts with no
     * modules.
     */
    class DefaultBuilder(modules: List<SubscriberModule<in Throwable>> = arrayListOf()) :
        Builder<ApiErrorsResponseApiError>(
            errorBodyClass = ApiErrorsResponseApiError::class.java,
            modules = modules
        )

    open class Builder<ErrorBody : ApiErrorProvider<out ApiError>>(
        errorBodyClass: Class<ErrorBody>,
        modules: List<SubscriberModule<in Throwable>>
    ) : BuilderAnalytics<ErrorBody> {

        /**
         * All registration and module bookkeeping happens in this inner builder; the outer class
         * only narrows the return types.
         */
        private val builder: GalroTroSubscriber2.Builder<Throwable, ErrorBody> =
            GalroTroSubscriber2.Builder(errorBodyClass, modules)

        /**
         * Each apply helper runs the forwarding block and then returns this as the next stage's
         * interface, which is how the caller's allowed calls change.
         */
        private fun applyUnauthorizedErrors(block: () -> Unit): BuilderUnauthorizedErrors<ErrorBody> {
            block()
            return this
        }

        private fun applyApiErrors(block: () -> Unit): BuilderApiErrors<ErrorBody> {
            block()
            return this
        }

        private fun applyFinal(block: () -> Unit): BuilderFinal {
            block()
            return this
        }

        override fun onUnauthorized(
            consumeError: Boolean,
            onUnauthorized: () -> Unit
        ): BuilderUnauthorizedErrors<ErrorBody> = applyUnauthorizedErrors {
            builder.onUnauthorized(consumeError, onUnauthorized)
        }

        override fun onApiErrorsWithErrors(
            consumeError: Boolean,
            onApiErrors: (ErrorBody, List<ApiError>) -> kotlin.Unit
        ): BuilderApiErrors<ErrorBody> = applyApiErrors {
            builder.onApiErrorsWithErrors(consumeError, onApiErrors)
        }

        override fun onError(consumeError: Boolean, onError: (Throwable) -> kotlin.Unit): BuilderFinal = applyFinal {
            builder.onError(consumeError, onError)
        }

        /**
         * Runs the inner build() before reading builder.modules, and that list becomes the new
         * subscriber's modules.
         */
        override fun build(): GalroTroErrorSubscriber2 {
            builder.build()

            return GalroTroErrorSubscriber2(
                modules = builder.modules
            )
        }
    }

    interface BuilderAnalytics<ErrorBody : ApiErrorProvider<out ApiError>?> :
        BuilderUnauthorizedErrors<ErrorBody>

    interface BuilderUnauthorizedErrors<ErrorBody : ApiErrorProvider<out ApiError>?> :
        BuilderUnauthorized<BuilderUnauthorizedErrors<ErrorBody>>,
        BuilderApiErrors<ErrorBody>

    interface BuilderUnauthorized<ReturnType> {
        fun onUnauthorized(
            consumeError: Boolean,
            onUnauthorized: () -> kotlin.Unit
        ): ReturnType
    }

    interface BuilderApiErrors<ErrorBody : ApiErrorProvider<out ApiError>?> :
        BuilderApiError<ErrorBody, BuilderApiErrors<ErrorBody>>,
        BuilderGenericErrors

    interface BuilderApiError<ErrorBody : ApiErrorProvider<out ApiError>?, ReturnType> {
        fun onApiErrorsWithErrors(
            consumeError: Boolean,
            onApiErrors: (ErrorBody, List<ApiError>) -> kotlin.Unit
        ): ReturnType
    }

    interface BuilderGenericErrors : BuilderGenericError<BuilderGenericErrors>, BuilderFinal

    /**
     * It declares no methods, so BuilderGenericErrors offers nothing beyond BuilderFinal.
     */
    interface BuilderGenericError<ReturnType>

    interface BuilderFinal : BuilderGeneralError<BuilderFinal> {
        fun build(): GalroTroErrorSubscriber2
    }

    interface BuilderGeneralError<ReturnType> {
        fun onError(consumeError: Boolean, onError: (Throwable) -> kotlin.Unit): ReturnType
    }

    private val modules: List<SubscriberModule<in Throwable>> = modules

    // Stops at the first module that consumes the event
    private fun cascade(
        modules: List<SubscriberModule<in Throwable>>,
        block: (module: SubscriberModule<in Throwable>) -> Boolean
    ): Boolean {
        // Modules are tried in list order and an empty list yields false; for example, with [A
        // returns false, B returns true, C], C is never called.
        for (module in modules) {
            if (block.invoke(module)) {
                return true
            }
        }

        return false
    }

    /**
     * Errors are meant to arrive as onNext items, so a terminal error here is only reported,
     * wrapped in an IllegalStateException.
     */
    override fun onError(e: Throwable) {
        crashReporterDelegate().failsafe(
            IllegalStateException("${this::class.java.simpleName} should never hit onError")
        )
    }

    override fun onComplete() {
    }

    /**
     * The message holds this class's simple name and t's string form, and t is kept as the cause.
     */
    override fun onNext(t: Throwable) {
        val handled = cascade(modules) {
            it.onError(t)
        }

        if (!handled) {
            crashReporterDelegate().failsafe(
                OnErrorNotImplementedException(
                    "${this::class.java.simpleName} does not handle $t",
                    t
                )
            )
        }
    }
}
