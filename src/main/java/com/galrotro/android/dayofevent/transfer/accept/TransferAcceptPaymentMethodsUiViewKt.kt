/*
 * Turns a payment-methods view state into three callback calls. The list and loading tokens come
 * from Content or ContentAndError, and the error comes from Error or ContentAndError; other states
 * give an empty list, an empty set or null. If the selected token matches none of the methods, a
 * replacement selection is pushed first, and then the list and the error are always pushed.
 */
@file:JvmName("TransferAcceptPaymentMethodsUiViewKt")

package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.api.model.checkout.PaymentMethod

internal fun setState(
    state: TransferAcceptPaymentMethodsUiView.State,
    selectedToken: String?,
    setPaymentMethods: (List<PaymentMethod>, Set<String>) -> Unit,
    setPaymentMethod: (PaymentMethod?) -> Unit,
    showError: (PaymentMethodsError?) -> Unit
) {

    val payments = when (state) {
        is TransferAcceptPaymentMethodsUiView.State.Content -> state.paymentMethods
        is TransferAcceptPaymentMethodsUiView.State.ContentAndError -> state.paymentMethods
        else -> emptyList()
    }
    val loadingTokens = when (state) {
        is TransferAcceptPaymentMethodsUiView.State.Content -> state.loadingTokens
        is TransferAcceptPaymentMethodsUiView.State.ContentAndError -> state.loadingTokens
        else -> emptySet()
    }
    val error = when (state) {
        is TransferAcceptPaymentMethodsUiView.State.Error -> state.error
        is TransferAcceptPaymentMethodsUiView.State.ContentAndError -> state.error
        else -> null
    }
    // When the selected token is not among the methods, fall back to the default one, else the first one
    val currentSelection = payments.find { it.token == selectedToken }
    // LoggedOut pushes no selection; Loading, Empty and Error have an empty list, so
    // setPaymentMethod gets null. Example: tokens a and b, b default, selected x gives b; with no
    // default it gives a.
    if (currentSelection == null && state !is TransferAcceptPaymentMethodsUiView.State.LoggedOut) {
        setPaymentMethod(payments.firstOrNull { it.isDefault } ?: payments.firstOrNull())
    }

    setPaymentMethods(payments, loadingTokens)
    showError(error)
}
