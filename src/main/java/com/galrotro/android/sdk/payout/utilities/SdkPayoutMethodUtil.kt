/*
 * Converts between payout data shapes: an existing PayoutMethod into a prefilled builder, a
 * request into its method type, and a request into a Spreedly bank account for vaulting.
 */
package com.galrotro.android.sdk.payout.utilities

import cc.protea.spreedly.model.SpreedlyBankAccount
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.sdk.payout.PayoutMethodType
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodRequest

object SdkPayoutMethodUtil {
    /**
     * Bank routing and account numbers are not copied, so build() on the result throws for
     * BANK_ROUTING until both are set. A null address leaves all five address fields null.
     */
    @JvmStatic
    fun edit(method: PayoutMethod): PayoutMethodRequestBuilder {
        return PayoutMethodRequestBuilder()
            .address1(method.address?.address1)
            .address2(method.address?.address2)
            .city(method.address?.city)
            .state(method.address?.state)
            .postalCode(method.address?.postalCode)
            .phone(method.phone)
            .email(method.email)
            .firstName(method.firstName)
            .lastName(method.lastName)
            .dateOfBirth(method.dateOfBirth)
    }

    @JvmStatic
    fun toPayoutMethodType(payoutMethodRequest: PayoutMethodRequest?): PayoutMethodType? {
        if (payoutMethodRequest == null) {
            return null
        }

        return PayoutMethodType.BANK
    }

    @JvmStatic
    fun toSpreedlyBankAccount(request: PayoutMethodRequest): SpreedlyBankAccount {
        return SpreedlyBankAccount(
            request.firstName,
            request.lastName,
            request.bankRoutingNumber,
            request.bankAccountNumber,
            request.phone,
            request.email,
            request.address1,
            request.address2,
            request.city,
            request.state,
            request.postalCode
        )
    }
}
