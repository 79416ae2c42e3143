/*
 * Collects the fields of a TransferRequest through chained setters and checks them when build is
 * called. Recipient objects set the email or phone through their populate methods, and the other
 * fields come from the caller. build can succeed only after a single recipient field and the
 * quantity have been set.
 */
package com.galrotro.api.model.transfers

import java.math.BigDecimal

class TransferRequestBuilder {

    private var sgUserId: Long? = null
    private var email: String? = null
    private var phone: String? = null
    private var ticketIds: List<String>? = null
    private var quantity: Int? = null
    private var pricePerTicket: BigDecimal? = null

    fun setSgUserId(id: Long?): TransferRequestBuilder {
        this.sgUserId = id
        return this
    }

    fun setRecipientEmail(email: String?): TransferRequestBuilder {
        this.email = email
        return this
    }

    fun setRecipientPhone(phone: String?): TransferRequestBuilder {
        this.phone = phone
        return this
    }

    fun setTicketIds(ids: List<String>): TransferRequestBuilder {
        this.ticketIds = ids
        return this
    }

    fun setQuantity(quantity: Int?): TransferRequestBuilder {
        this.quantity = quantity
        return this
    }

    fun setPricePerTicket(pricePerTicket: BigDecimal?): TransferRequestBuilder {
        this.pricePerTicket = pricePerTicket
        return this
    }

    /**
     * validate runs first, so a bad combination throws IllegalArgumentException and no request is
     * created.
     */
    fun build(): TransferRequest {
        validate()
        return TransferRequest(sgUserId, email, phone, ticketIds, quantity, pricePerTicket)
    }

    /**
     * Exactly one of email, phone and sgUserId must be set, and quantity must not be null. For
     * example, email together with sgUserId fails the second check, while phone alone with
     * quantity 2 passes.
     */
    private fun validate() {
        if (email == null && phone == null && sgUserId == null) {
            throw IllegalArgumentException("One of: email, phone, sgUserId, must be set")
        }

        if (email != null && (phone != null || sgUserId != null)) {
            throw IllegalArgumentException("cannot set both email and phone/sgUserId")
        }

        if (phone != null && sgUserId != null) {
            throw IllegalArgumentException("cannot set both phone and sgUserId")
        }

        if (quantity == null) {
            throw IllegalArgumentException("Must supply a transfer quantity")
        }
    }
}
