/*
 * Turns a ViewModel holding cards, the selected token and the loading tokens into one item row per
 * card. Each row gets the shared listener and has selection shown and recoupment off.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.annotation.SuppressLint
import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.api.model.checkout.PaymentMethod

internal class TransferAcceptPaymentMethodsEpoxyController(
    context: Context,
    val listener: Listener
) : TypedEpoxyController<TransferAcceptPaymentMethodsEpoxyController.ViewModel>() {

    init {
        // Epoxy removes models whose id repeats within one build, so two cards with the same token
        // give a single row.
        setFilterDuplicates(true)
    }

    public interface Listener : TransferAcceptPaymentMethodItemView.Listener

    public data class ViewModel(
        val paymentMethods: List<PaymentMethod>,
        val selectedToken: String?,
        val loadingTokens: List<String>
    )

    @SuppressLint("RestrictedApi")
    override fun buildModels(viewModel: ViewModel) {
        val (paymentMethods, selectedToken, loadingTokens) = viewModel
        paymentMethods.forEach { paymentMethod ->

            TransferAcceptPaymentMethodItemViewModel_()
                .id(paymentMethod.token!!)
                .paymentMethod(paymentMethod)
                .checked(paymentMethod.token == selectedToken)
                .showSelection(true)
                .recoupment(false)
                .showLoading(paymentMethod.token in loadingTokens)
                .listener(listener)
                .addTo(this)
        }
    }
}
