package com.galrotro.api.model

import android.net.Uri
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.transfers.TransferRecipient
import com.galrotro.api.model.transfers.TransferRequestBuilder
import io.mironov.smuggler.AutoParcelable

/**
 * Another user of the service, as transfers and social data show them. As a transfer recipient it
 * is addressed by its id.
 */
data class SgUser(
    @JvmField var uuid: String? = null,
    @JvmField @SerializedName("first_name") var firstName: String? = null,
    @JvmField @SerializedName("last_name") var lastName: String? = null,
    @JvmField @SerializedName("full_name") var fullName: String? = null,
    @JvmField @SerializedName("short_full_name") var shortFullName: String? = null,
    @JvmField var username: String? = null,
    @JvmField var images: SgUserImages? = null,
    @JvmField var id: Int = 0
) : AutoParcelable, TransferRecipient {

    /** The line under the user's name in recipient suggestions: the username. */
    val userDescription: String?
        get() = username

    override fun getIdentifier(): String? = uuid

    override fun getFirstName(): String? = firstName

    override fun getLastName(): String? = lastName

    override fun getDefaultPhotoUri(): Uri? = images?.defaultImage?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }

    override fun populate(request: TransferRequestBuilder) {
        request.setSgUserId(id.toLong())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SgUser> = AutoParcelable.Companion.creator(SgUser::class.java)
    }
}
