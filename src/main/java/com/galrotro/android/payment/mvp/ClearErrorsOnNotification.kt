/*
 * Side-effect action hooked in with doOnEach that clears the view's errors on every notification
 * of the card stream, whether it is a value, an error or completion.
 */
package com.galrotro.android.payment.mvp

import arrow.core.Either
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.sdk.payment.model.Card
import rx.Notification
import rx.functions.Action1

internal class ClearErrorsOnNotification(private val view: PaymentMethodsAddEditUIView) :
    Action1<Notification<out Either<out Throwable, Card>>> {
    override fun call(notification: Notification<out Either<out Throwable, Card>>) {
        view.clearErrors()
    }
}
