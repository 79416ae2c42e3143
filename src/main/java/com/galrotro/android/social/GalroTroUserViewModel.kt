/*
 * Wraps an SgUser to serve as a UserViewModel, taking the display name, photo, name parts and
 * transfer targets from the user. Users are ordered by display name.
 */
package com.galrotro.android.social

import android.net.Uri
import com.galrotro.android.transfer.PotentialTransferTarget
import com.galrotro.android.transfer.UserViewModel
import com.galrotro.api.model.SgUser
import io.mironov.smuggler.AutoParcelable

data class GalroTroUserViewModel(
    val user: SgUser
): UserViewModel, AutoParcelable {

    override fun getDisplayName(): String? {
        // The check is true when fullName is null or empty, so the username is used instead.
        return if (user.fullName?.isEmpty() != false) {
            user.username
        } else {
            user.fullName
        }
    }

    override fun getFirstName(): String? = user.getFirstName()

    override fun getLastName(): String? = user.getLastName()

    override fun getDefaultPhotoUri(): Uri? = userImage

    override fun getTransferTargets(): PotentialTransferTarget = PotentialTransferTarget.fromUser(user)

    val userImage: Uri?
        get() {
            // Returns null when images or defaultImage is null or empty; otherwise it parses the
            // stored string into a Uri.
            return if (user.images?.defaultImage?.isEmpty() != false) {
                null
            } else {
                Uri.parse(user.images!!.defaultImage)
            }
        }

    /**
     * Compares display names as strings, so the ordering is alphabetical and case-sensitive.
     */
    override fun compareTo(other: UserViewModel): Int {
        return getDisplayName()!!.compareTo(other.displayName)
    }
}
