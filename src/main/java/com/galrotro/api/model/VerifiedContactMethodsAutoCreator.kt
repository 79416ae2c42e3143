/*
 * Reads VerifiedContactMethods back in writeToParcel's order, phones first and then emails, each
 * as a presence int, a count and that many strings from readString. A zero flag yields a null list
 * rather than the empty default. A nonzero flag with a count of zero or below yields an empty
 * list.
 */
package com.galrotro.api.model

class `VerifiedContactMethods$$AutoCreator` : android.os.Parcelable.Creator<VerifiedContactMethods> {
    override fun newArray(size: Int): Array<VerifiedContactMethods?> = kotlin.arrayOfNulls(size)

    // Strings are added as read, null entries included
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: android.os.Parcel): VerifiedContactMethods {
        val verifiedPhones: kotlin.collections.ArrayList<kotlin.String?>? = if (source.readInt() != 0) {
            val _verifiedPhonesCount: kotlin.Int = source.readInt()
            val _verifiedPhones: kotlin.collections.ArrayList<kotlin.String?> = kotlin.collections.ArrayList()
            repeat(_verifiedPhonesCount) {
                val item: kotlin.String? = source.readString()
                _verifiedPhones.add(item)
            }
            _verifiedPhones
        } else null
        val verifiedEmails: kotlin.collections.ArrayList<kotlin.String?>? = if (source.readInt() != 0) {
            val _verifiedEmailsCount: kotlin.Int = source.readInt()
            val _verifiedEmails: kotlin.collections.ArrayList<kotlin.String?> = kotlin.collections.ArrayList()
            repeat(_verifiedEmailsCount) {
                val item: kotlin.String? = source.readString()
                _verifiedEmails.add(item)
            }
            _verifiedEmails
        } else null
        // The casts only change the static element type. Generics are erased, so the elements are
        // not checked here and each list keeps whatever readString returned.
        return VerifiedContactMethods(
            verifiedPhones = verifiedPhones as MutableList<String>?,
            verifiedEmails = verifiedEmails as MutableList<String>?
        )
    }
}
