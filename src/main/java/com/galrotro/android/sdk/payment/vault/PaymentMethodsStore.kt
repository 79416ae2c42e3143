/*
 * Declares synchronous operations on a user's saved payment methods: listing, adding, deleting,
 * updating, choosing a default and upgrading to recoupment, each taking a sandbox flag. It also
 * covers vaulting a card or a bank account, neither of which takes that flag. Results are returned
 * directly rather than as streams, so an implementation may block the calling thread.
 */
package com.galrotro.android.sdk.payment.vault

import cc.protea.spreedly.model.SpreedlyBankAccount
import cc.protea.spreedly.model.SpreedlyBankAccountPaymentMethod

import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse
import com.galrotro.api.model.response.DeletePaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse

import java.util.Date

interface PaymentMethodsStore {
    fun getStoredPayments(sandbox: Boolean): PaymentMethodsResponse

    fun add(card: Card, sandbox: Boolean): PaymentMethodResponse

    fun delete(storedPayment: PaymentMethod, sandbox: Boolean): DeletePaymentMethodResponse

    fun update(stored: PaymentMethod, sandbox: Boolean): PaymentMethodResponse

    fun vaultBankAccount(bankAccount: SpreedlyBankAccount, dateOfBirth: Date): SpreedlyBankAccountPaymentMethod

    fun vaultCard(card: Card): PaymentMethod

    fun setDefaultPayment(payment: PaymentMethod, sandbox: Boolean): ChangeDefaultPaymentMethodResponse

    fun upgradePaymentToRecoupment(payment: PaymentMethod, sandbox: Boolean): PaymentMethodsResponse
}
