/*
 * A parcelable transfer recipient that also visits transfer requests and carries avatar data,
 * named by getIdentifier.
 */
package com.galrotro.api.model.transfers;

import android.os.Parcelable;

import com.galrotro.api.model.user.UserAvatar;

public interface TransferRecipient extends Parcelable, TransferRequestVisitor, UserAvatar {
    String getIdentifier();
}
