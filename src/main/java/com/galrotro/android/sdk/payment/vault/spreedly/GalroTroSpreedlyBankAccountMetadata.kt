/*
 * Holds the client id, user id and date of birth for a bank-account vault record, and serializes
 * them with Simple XML. The secondary constructor formats a Date to text before storage, so only
 * strings and the integer id reach the XML.
 */
package com.galrotro.android.sdk.payment.vault.spreedly

import com.galrotro.api.util.GalroTroApiDates
import java.util.Date
import org.simpleframework.xml.Default
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Default
@Root(name = "data")
internal data class GalroTroSpreedlyBankAccountMetadata(@field:Element(name = "client_id") private val clientId: String,
                                                       @field:Element(name = "user_id") private val userId: Int,
                                                       @field:Element(name = "date_of_birth") private val dateOfBirthString: String) {
    /**
     * Dates are turned into text through GalroTroApiDates.DATE_OF_BIRTH_FORMAT, so the serialized
     * date_of_birth element is always a formatted string.
     */
    constructor(clientId: String,
            userId: Int,
            dateOfBirth: Date
    ) : this(clientId, userId, GalroTroApiDates.DATE_OF_BIRTH_FORMAT.get().format(dateOfBirth))
}
