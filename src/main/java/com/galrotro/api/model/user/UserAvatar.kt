package com.galrotro.api.model.user

import android.net.Uri

/**
 * Every value may be null, so callers must handle any missing part.
 */
interface UserAvatar {
    val firstName: String?
    val lastName: String?
    val defaultPhotoUri: Uri?
}
