/*
 * The first name, last name and default photo URI that a user avatar needs.
 */
package com.galrotro.api.model.user;

import android.net.Uri;

public interface UserAvatar {
    String getFirstName();

    String getLastName();

    Uri getDefaultPhotoUri();
}
