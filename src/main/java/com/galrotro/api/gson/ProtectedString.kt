package com.galrotro.api.gson

import android.os.Parcelable
import android.annotation.SuppressLint
import io.mironov.smuggler.AutoParcelable

/**
 * A string whose [toString] is redacted so its content is not accidentally
 * exposed in a log.
 *
 * Use [value] to access the content.
 */
@SuppressLint("ParcelCreator")
class ProtectedString(val value: String?) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProtectedString> = AutoParcelable.Companion.creator(ProtectedString::class.java)
    }

    /**
     * Equality and hash depend only on value, so wrappers holding equal text are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProtectedString) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    /**
     * Fixed text keeps the content out of logs and string templates.
     */
    override fun toString(): String {
        return "REDACTED"
    }
}
