/*
 * Holds a list of Parcelable errors and carries it across a Parcel through ParcelableHelper's
 * polymorphic list format. The Parcel constructor must read exactly what writeToParcel wrote.
 */
package com.galrotro.api.model.error

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.helper.ParcelableHelper

/**
 * Class to abstract away the many different ways that the API returns error lists
 *
 * @param T error response that implements Parcelable
 */
open class ApiErrorsResponse<T : Parcelable>() : Parcelable {

    /**
     * Stays null until set or read from a parcel; internal visibility lets subclasses in this
     * module read it directly.
     */
    internal var errors: List<T>? = null

    constructor(parcel: Parcel) : this() {
        errors = ParcelableHelper.createPolymorphicList(parcel)
    }

    fun setErrors(errors: List<T>?) {
        this.errors = errors
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass never equals a base instance holding the same
        // list.
        if (javaClass != other?.javaClass) return false
        other as ApiErrorsResponse<*>
        if (errors != other.errors) return false
        return true
    }

    override fun hashCode(): Int {
        // Returns 0 for a null list, matching equals, where two null lists are equal.
        return errors?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelableHelper.writePolymorphicList(parcel, errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiErrorsResponse<*>> {
        override fun createFromParcel(parcel: Parcel): ApiErrorsResponse<*> {
            // Always builds the base class, so anything read through this creator comes back as
            // ApiErrorsResponse, not a subclass.
            return ApiErrorsResponse<Parcelable>(parcel)
        }

        override fun newArray(size: Int): Array<ApiErrorsResponse<*>?> {
            return arrayOfNulls(size)
        }
    }

}
