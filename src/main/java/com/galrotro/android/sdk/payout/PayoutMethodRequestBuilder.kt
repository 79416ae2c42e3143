/*
 * Collects payout details one field at a time through chained setters and turns them into a
 * PayoutMethodRequest. Each setter stores its value and returns the same builder. build() first
 * runs validate(), which throws InvalidPayoutEntryException naming the first missing field, and
 * only then constructs the request. build() does not clear any field, so the same builder can be
 * corrected and built again after a failure.
 */
package com.galrotro.android.sdk.payout

import com.galrotro.api.model.sales.PayoutMethodRequest
import java.util.Date

@SuppressWarnings("KDocMissingDocumentation")
class PayoutMethodRequestBuilder {

    private var address1: String? = null
    private var address2: String? = null
    private var state: String? = null
    private var postalCode: String? = null
    private var dateOfBirth: Date? = null
    private var phone: String? = null
    private var email: String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var city: String? = null
    private var bankRoutingNumber: String? = null
    private var bankAccountNumber: String? = null

    fun bankRoutingNumber(bankRoutingNumber: String?) = apply {
        this.bankRoutingNumber = bankRoutingNumber
    }

    fun bankAccountNumber(bankAccountNumber: String?) = apply {
        this.bankAccountNumber = bankAccountNumber
    }

    fun address1(address1: String?) = apply {
        this.address1 = address1
    }

    fun address2(address2: String?) = apply {
        this.address2 = address2
    }

    fun city(city: String?) = apply {
        this.city = city
    }

    fun state(state: String?) = apply {
        this.state = state
    }

    fun postalCode(postalCode: String?) = apply {
        this.postalCode = postalCode
    }

    fun dateOfBirth(dateOfBirth: Date?) = apply {
        // Copies the Date by its millisecond value, so later changes to the caller's Date object
        // do not alter the stored birth date. Passing null clears the field.
        this.dateOfBirth = dateOfBirth?.time?.let { Date(it) }
    }

    fun phone(phone: String?) = apply {
        this.phone = phone
    }

    fun email(email: String?) = apply {
        this.email = email
    }

    fun firstName(firstName: String?) = apply {
        this.firstName = firstName
    }

    fun lastName(lastName: String?) = apply {
        this.lastName = lastName
    }

    @Throws(InvalidPayoutEntryException::class)
    fun build(): PayoutMethodRequest {
        // validate() rejects every null that the non-null assertions below would hit, so those
        // assertions cannot throw. address2 is the only field allowed to be missing, and it
        // becomes an empty string.
        validate()
        return PayoutMethodRequest(
            phone!!,
            email!!,
            firstName!!,
            lastName!!,
            dateOfBirth!!,
            address1!!,
            address2 ?: "",
            state!!,
            postalCode!!,
            city!!,
            bankRoutingNumber!!,
            bankAccountNumber!!
        )
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so a builder missing both bank
     * numbers reports BANK_ROUTING. Text fields fail on null or empty, but whitespace such as a
     * single space passes. The date fails only on null.
     */
    @Throws(InvalidPayoutEntryException::class)
    private fun validate() {
        if (bankRoutingNumber.isNullOrEmpty()) {
            throw InvalidPayoutEntryException(PayoutEntryField.BANK_ROUTING)
        }

        if (bankAccountNumber.isNullOrEmpty()) {
            throw InvalidPayoutEntryException(PayoutEntryField.BANK_ACCOUNT)
        }

        if (firstName.isNullOrEmpty()) {
            throw InvalidPayoutEntryException(PayoutEntryField.FIRST_NAME)
        }

        if (lastName.isNullOrEmpty()) {
            throw InvalidPayoutEntryException(PayoutEntryField.LAST_NAME)
        }

        if (address1.isNullOrEmpty()) {
            throw InvalidPayoutEntryException(PayoutEntryField.ADDRESS1)
        }

        if (city.isNullOrEmpty()) {
            throw InvalidPayoutEntryException(PayoutEntryField.CITY)
        }

        if (state.isNullOrEmpty()) {
            throw InvalidPayoutEntryException(PayoutEntryField.STATE)
        }

        if (postalCode.isNullOrEmpty()) {
            throw InvalidPayoutEntryException(PayoutEntryField.POSTAL_CODE)
        }

        if (dateOfBirth == null) {
            throw InvalidPayoutEntryException(PayoutEntryField.DATE_OF_BIRTH)
        }

        if (phone.isNullOrEmpty()) {
            throw InvalidPayoutEntryException(PayoutEntryField.PHONE)
        }

        if (email.isNullOrEmpty()) {
            throw InvalidPayoutEntryException(PayoutEntryField.EMAIL)
        }
    }
}
