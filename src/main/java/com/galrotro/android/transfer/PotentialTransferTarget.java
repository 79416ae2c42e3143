/*
 * Holds the ways a transfer recipient can be reached: one user, through fromUser, or a contact's
 * email addresses and phone numbers, through fromContact. The private constructor turns each null
 * list into an empty one, so readers can iterate all three fields without null checks.
 */
package com.galrotro.android.transfer;

import com.galrotro.android.social.contacts.Contact;
import com.galrotro.api.model.SgUser;
import com.galrotro.java.util.Lists;

import java.util.Collections;
import java.util.List;

public final class PotentialTransferTarget {
  public final List<String> emails;
  public final List<String> phones;
  public final List<SgUser> users;

  public static PotentialTransferTarget fromUser(SgUser user) {
    return new PotentialTransferTarget(null, null, Lists.of(user));
  }

  public static PotentialTransferTarget fromContact(Contact contact) {
    return new PotentialTransferTarget(contact.emails, contact.phones, null);
  }

  private PotentialTransferTarget(
      List<String> emails,
      List<String> phones,
      List<SgUser> users
  ) {
    // Collections.unmodifiableList returns a read-only view, so writes through the field throw,
    // but later changes to the caller's list still show through.
    this.emails = (emails != null) ? Collections.unmodifiableList(emails) : Collections.emptyList();
    this.phones = (phones != null) ? Collections.unmodifiableList(phones) : Collections.emptyList();
    this.users = (users != null) ? Collections.unmodifiableList(users) : Collections.emptyList();
  }
}
