package com.galrotro.android.transfer;

import android.os.Parcelable;

import com.galrotro.api.model.user.UserAvatar;

/**
 * Sortable through Comparable, and Parcelable so instances can be placed in a Bundle.
 */
public interface UserViewModel extends UserAvatar, Comparable<UserViewModel>, Parcelable {
  String getDisplayName();

  /**
   * Returns a collection of methods that we can use to send transfer
   * invitations to this user.
   */
  PotentialTransferTarget getTransferTargets();
}
