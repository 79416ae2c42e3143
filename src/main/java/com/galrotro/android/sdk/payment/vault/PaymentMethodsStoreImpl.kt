/*
 * Implements PaymentMethodsStore by turning each Rx call from CoreGalroTroApi or
 * RxPaymentCardVault into a blocking result, so every method waits on the calling thread. add
 * takes two steps: vaultCard first sends the card to the vault, tagged with the client id and the
 * signed-in user id, and the returned PaymentMethod is then posted to the API. delete and
 * setDefaultPayment substitute a success response when the API emits null.
 */
package com.galrotro.android.sdk.payment.vault

import cc.protea.spreedly.model.SpreedlyBankAccount
import cc.protea.spreedly.model.SpreedlyBankAccountPaymentMethod

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.android.sdk.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadata
import com.galrotro.android.sdk.payment.vault.spreedly.GalroTroSpreedlyMetadata
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse
import com.galrotro.api.model.response.DeletePaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse

import java.util.Date

class PaymentMethodsStoreImpl constructor(
    private val coreGalroTroApi: CoreGalroTroApi,
    private val authController: AuthController,
    private val clientId: String,
    private val rxPaymentCardVault: RxPaymentCardVault
) : PaymentMethodsStore {

    override fun getStoredPayments(sandbox: Boolean): PaymentMethodsResponse = coreGalroTroApi.paymentMethods(sandbox).toBlocking().value()

    override fun add(card: Card, sandbox: Boolean): PaymentMethodResponse = coreGalroTroApi.addPaymentMethod(vaultCard(card), sandbox).toBlocking().value()

    override fun delete(storedPayment: PaymentMethod, sandbox: Boolean): DeletePaymentMethodResponse = coreGalroTroApi.deletePaymentMethod(storedPayment, sandbox).toBlocking().value()
        ?: DeletePaymentMethodResponse(true, storedPayment.token)

    override fun update(stored: PaymentMethod, sandbox: Boolean): PaymentMethodResponse = coreGalroTroApi.updatePaymentMethod(stored, sandbox).toBlocking().value()

    /**
     * The user-id Single is turned into an Observable and back again. toSingle then fails unless
     * exactly one vaulted PaymentMethod is emitted.
     */
    override fun vaultCard(card: Card): PaymentMethod =
        authController
            .sgUserId()
            .toObservable()
            .map { GalroTroSpreedlyMetadata(clientId, it) }
            .flatMap { rxPaymentCardVault.add(card, it) }
            .toSingle()
            .toBlocking()
            .value()

    /**
     * The user id is forced non-null, so a null id throws NullPointerException inside the stream,
     * and that error surfaces from value().
     */
    override fun vaultBankAccount(bankAccount: SpreedlyBankAccount, dateOfBirth: Date): SpreedlyBankAccountPaymentMethod =
        authController
            .sgUserId()
            .map { sgUserId ->
                GalroTroSpreedlyBankAccountMetadata(clientId, sgUserId!!, dateOfBirth)
            }.flatMap { metadata ->
                rxPaymentCardVault.add(bankAccount, metadata)
            }
            .toBlocking()
            .value()

    /**
     * payment.token!! throws before any request is made when the token is null. A null emission
     * falls back to a success response carrying that token.
     */
    override fun setDefaultPayment(payment: PaymentMethod, sandbox: Boolean): ChangeDefaultPaymentMethodResponse = coreGalroTroApi.setDefaultPaymentMethod(payment.token!!, sandbox).toBlocking().value()
        ?: ChangeDefaultPaymentMethodResponse(true, payment.token)

    override fun upgradePaymentToRecoupment(payment: PaymentMethod, sandbox: Boolean): PaymentMethodsResponse {
        return coreGalroTroApi.upgradePaymentMethodToRecoupment(payment, sandbox).toBlocking().value()
    }
}
