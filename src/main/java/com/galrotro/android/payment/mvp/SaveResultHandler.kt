/*
 * Handles one result of the view's card entry. A Right card is routed by the presenter's add/edit
 * mode to an add, revault, update or vault request. Each request is subscribed on the api
 * scheduler, tied to the presenter lifecycle through bindToLifecycle and observed on the main
 * scheduler, with an observer obtained from the presenter. A Left error is matched by exception
 * type to the view callback for that kind of entry problem.
 */
package com.galrotro.android.payment.mvp

import arrow.core.Either
import com.galrotro.android.payment.BillingEntryFailedRegexException
import com.galrotro.android.payment.InvalidBillingEntryException
import com.galrotro.android.payment.MissingBillingEntryException
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.sdk.payment.AddEditMode
import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl.Companion.isChanged
import com.galrotro.android.sdk.payment.utilities.toPaymentMethod
import com.galrotro.android.view.paymentcard.util.InvalidPaymentEntryException
import com.galrotro.android.view.paymentcard.util.MissingPaymentEntryException
import rx.functions.Action1

internal class SaveResultHandler(
    private val action: SaveOrUpdatePaymentAction,
    private val view: PaymentMethodsAddEditUIView
) : Action1<Either<out Throwable, Card>> {
    override fun call(either: Either<out Throwable, Card>) {
        when (either) {
            is Either.Right -> {
                val card = either.b
                when (action.presenter.getAddEditMode()) {
                    AddEditMode.Add -> {
                        // asDefault goes both into the add request and into its observer.
                        action.presenter.addPaymentMethod(card, action.asDefault)
                            .subscribeOn(action.presenter.rxSchedulerFactory.api())
                            .compose(action.presenter.bindToLifecycle())
                            .observeOn(action.presenter.rxSchedulerFactory.main())
                            .subscribe(
                                action.presenter.getAddPaymentMethodObserver(
                                    asDefault = action.asDefault
                                )
                            )
                    }
                    AddEditMode.Edit -> {
                        val initialPaymentMethod = action.initialPaymentMethod
                        // Editing needs the stored payment method; without one no request is made
                        // and the view's cancel handler runs.
                        if (initialPaymentMethod != null) {
                            // The candidate update is built from the entered card while keeping
                            // the stored method's token and last four digits; a null token is
                            // replaced by an empty string.
                            val updatedPaymentMethod = card.toPaymentMethod(
                                token = initialPaymentMethod.token ?: "",
                                lastFourDigits = initialPaymentMethod.lastFourDigits
                            )

                            // a newly entered card number means the card has to be revaulted
                            if (!action.lastCardNumber.isNullOrBlank()) {
                                // Revault is checked first, so a new card number takes priority
                                // even when other fields also changed; the observer is given the
                                // card and the old token.
                                action.presenter.paymentMethods.revaultPaymentMethod(card, initialPaymentMethod)
                                    .subscribeOn(action.presenter.rxSchedulerFactory.api())
                                    .compose(action.presenter.bindToLifecycle())
                                    .observeOn(action.presenter.rxSchedulerFactory.main())
                                    .subscribe(
                                        action.presenter.getRevaultPaymentMethodObserver(
                                            card = card,
                                            oldToken = initialPaymentMethod.token
                                        )
                                    )
                            } else if (updatedPaymentMethod.isChanged(initialPaymentMethod)) {
                                // Reached only without a new card number, and only when isChanged
                                // reports a difference between the candidate and the stored
                                // method.
                                action.presenter.paymentMethods.updatePaymentMethod(updatedPaymentMethod)
                                    .subscribeOn(action.presenter.rxSchedulerFactory.api())
                                    .compose(action.presenter.bindToLifecycle())
                                    .observeOn(action.presenter.rxSchedulerFactory.main())
                                    .subscribe(
                                        action.presenter.getUpdatePaymentMethodObserver(
                                            eligibleForRecoupment = updatedPaymentMethod.eligibleForRecoupment,
                                            token = updatedPaymentMethod.token
                                        )
                                    )
                            } else {
                                // Nothing differs from the stored method, so no request is sent
                                // and the view's cancel handler runs instead.
                                view.onCancelClicked()
                            }
                        } else {
                            view.onCancelClicked()
                        }
                    }
                    AddEditMode.EntryOnly -> {
                        // EntryOnly vaults the card directly, skipping the add and edit requests;
                        // the card is also handed to the observer.
                        action.presenter.paymentMethods.vaultCard(card)
                            .subscribeOn(action.presenter.rxSchedulerFactory.api())
                            .compose(action.presenter.bindToLifecycle())
                            .observeOn(action.presenter.rxSchedulerFactory.main())
                            .subscribe(
                                action.presenter.getVaultPaymentMethodObserver(
                                    card = card
                                )
                            )
                    }
                }
            }
            is Either.Left -> {
                // Each listed exception maps to one view callback carrying its field or type. Any
                // other Throwable matches no branch, so the view gets no call, and the errors
                // cleared by ClearErrorsOnNotification just before stay cleared.
                when (val error = either.a) {
                    is MissingPaymentEntryException -> {
                        view.onCreditCardEntryMissing(error.field)
                    }
                    is InvalidPaymentEntryException -> {
                        view.onCreditCardEntryInvalid(error.field)
                    }
                    is InvalidBillingEntryException -> {
                        view.onBillingEntryInvalid(type = error.type)
                    }
                    is MissingBillingEntryException -> {
                        view.onBillingEntryMissing(type = error.type)
                    }
                    is BillingEntryFailedRegexException -> {
                        // Only the regex failure also forwards a message, taken from errorMessage.
                        view.onBillingEntryFailedRegex(
                            type = error.type,
                            message = error.errorMessage
                        )
                    }
                }
            }
        }
    }
}
