package com.galrotro.android.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.galrotro.android.common.R;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.SgUser;
import com.galrotro.api.model.SgUserImages;
import com.galrotro.api.model.transfers.TransferRecipient;
import com.galrotro.api.model.transfers.TransferRecipientEmail;
import com.galrotro.api.model.transfers.TransferRecipientPhone;
import com.galrotro.api.model.transfers.TransferRecipientUnknown;
import com.galrotro.java.util.SgTextUtils;

/**
 * Representing different types (or representations) of GalroTroUser in different instances.
 */
public class UserUtils {
    /**
     * Get a user's localized display name ("First" or "First Last") from the given {@link AuthUser} object.
     *
     * @param context The context to localize with.
     * @param user    The user to get the display name from.
     * @return The localized display name, or null if the user has no first name.
     */
    public static String getUserDisplayName(Context context, AuthUser user) {
        // user must not be null; only the first name decides whether any name is returned.
        String firstName = user.getFirstName();
        if (TextUtils.isEmpty(firstName)) return null;

        String lastName = user.getLastName();
        if (TextUtils.isEmpty(lastName)) {
            return context.getString(R.string.sg_settings_name_first_fmt, firstName);
        }

        return context.getString(R.string.sg_settings_name_first_and_last_fmt, firstName, lastName);
    }

    public static String getDisplayName(TransferRecipient item, Resources resources) {
        if (item instanceof TransferRecipientEmail) return ((TransferRecipientEmail) item).email;
        if (item instanceof TransferRecipientPhone) return ((TransferRecipientPhone) item).phone;
        if (item instanceof TransferRecipientUnknown) return resources.getString(R.string.sg_transfer_recipient_unknown);

        // Every other recipient is treated as an SgUser, so a new TransferRecipient subtype would
        // fail this cast with ClassCastException.
        SgUser user = (SgUser) item;

        // Falls back to the username when shortFullName is null or empty.
        return SgTextUtils.isEmpty(user.shortFullName) ? user.username : user.shortFullName;
    }

    /**
     * A null user throws, while a null phone or a missing verified list just returns false.
     */
    public static boolean isVerifiedPhone(AuthUser user, String phone) throws IllegalArgumentException {
        if (user == null) throw new IllegalArgumentException("User cannot be null");

        if (phone == null) return false;
        if (user.verifiedContactMethods == null) return false;
        if (user.verifiedContactMethods.getVerifiedPhones() == null) return false;

        // Both sides go through formatNumber so differently formatted forms of the same number
        // compare equal.
        phone = SgPhoneNumberUtils.formatNumber(phone);

        for (String verifiedPhone : user.verifiedContactMethods.getVerifiedPhones()) {
            verifiedPhone = SgPhoneNumberUtils.formatNumber(verifiedPhone);

            if (verifiedPhone != null && verifiedPhone.equals(phone)) return true;
        }

        return false;
    }

    /**
     * Same null rules as isVerifiedPhone, except an empty phone also returns false.
     */
    public static boolean isAccountPhone(AuthUser user, String phone) {
        if (user == null) throw new IllegalArgumentException("User cannot be null");

        if (SgTextUtils.isEmpty(phone)) return false;

        if (SgTextUtils.isEmpty(user.phoneNumber)) return false;

        String formattedPhone = SgPhoneNumberUtils.formatNumber(phone);
        return formattedPhone != null && formattedPhone.equalsIgnoreCase(SgPhoneNumberUtils.formatNumber(user.phoneNumber));
    }

    /**
     * user must not be null. Returns null whenever the first name is empty, even if a last name
     * exists.
     */
    public static String getShortFullName(Context context, AuthUser user) {
        String firstName = user.firstName;

        if (!TextUtils.isEmpty(firstName)) {
            String lastName = user.lastName;

            if (!TextUtils.isEmpty(lastName)) {
                // user has first and last names, return "First LastInitial"
                return context.getString(R.string.sg_settings_name_first_and_last_fmt, firstName, SgTextUtils.firstCharacter(lastName));
            } else {
                // user has first name but no last name, return first name
                return firstName;
            }
        }

        // user does not have a first name
        return null;
    }

    /** Convert to SgUser object representation of AuthUser */
    public static SgUser toSgUser(Context context, AuthUser authUser) {
        // authUser must not be null; both derived names may be null when the user has no first
        // name.
        final String displayName = getUserDisplayName(context, authUser);
        final String shortFullName = getShortFullName(context, authUser);
        return new SgUser(
            authUser.username,
            authUser.firstName,
            authUser.lastName,
            displayName,
            shortFullName,
            authUser.username,
            new SgUserImages(authUser.profileImage),
            authUser.id
        );
    }
}
