/*
 * Wraps a device contact as a user entry for transfers, holding a display name, the contact and a
 * photo URI. First and last names are derived on demand by splitting the display name on
 * whitespace, sorting is by display name with nulls last, and the three fields drive equality,
 * hashing and the Parcelable form, which must write and read them in one order.
 */
package com.galrotro.android.social;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galrotro.android.social.contacts.Contact;
import com.galrotro.android.transfer.PotentialTransferTarget;
import com.galrotro.android.transfer.UserViewModel;

public final class ContactUserViewModel implements UserViewModel {
    private final String name;
    private final Contact contact;
    private final Uri imageUri;

    public ContactUserViewModel(String name, Contact contact, Uri imageUri) {
        this.name = name;
        this.contact = contact;
        this.imageUri = imageUri;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public PotentialTransferTarget getTransferTargets() {
        // Transfer targets are derived from the wrapped contact on each call.
        return PotentialTransferTarget.fromContact(contact);
    }

    @Override
    public String getFirstName() {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Splits on single whitespace characters: "Ana Maria Lopez" yields "Ana", a one-word name
        // such as "Cher" is returned whole, and a null or empty name gives null.
        String[] first = name.split("\\s");
        if (first.length <= 1) {
            return name;
        }
        return first[0];
    }

    @Override
    public String getLastName() {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Takes the last token: "Ana Maria Lopez" gives "Lopez" with middle words dropped, and a
        // one-word name has no last name, so null is returned.
        String[] first = name.split("\\s");
        if (first.length <= 1) {
            return null;
        }
        return first[first.length - 1];
    }

    @Override
    public Uri getDefaultPhotoUri() {
        return imageUri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactUserViewModel)) return false;

        ContactUserViewModel that = (ContactUserViewModel) o;

        // Each field is compared null-safely; two nulls count as equal.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (contact != null ? !contact.equals(that.contact) : that.contact != null)
            return false;
        return imageUri != null ? imageUri.equals(that.imageUri) : that.imageUri == null;

    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the 31 multiplier, using 0 for nulls, so
        // equal objects hash alike.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (contact != null ? contact.hashCode() : 0);
        result = 31 * result + (imageUri != null ? imageUri.hashCode() : 0);
        return result;
    }

    @Override
    public int compareTo(UserViewModel other) {
        String mine = getDisplayName();
        String theirs = other.getDisplayName();
        // A null display name sorts after any non-null one: null against "Bo" gives 1, "Bo"
        // against null gives -1, two nulls tie; otherwise String order applies, which is
        // case-sensitive.
        if (mine == null) {
            return theirs == null ? 0 : 1;
        }
        if (theirs == null) {
            return -1;
        }
        return mine.compareTo(theirs);
    }

    @Override
    public String toString() {
        return "ContactUserViewModel{" +
                "name='" + name + '\'' +
                ", contact=" + contact +
                ", imageUri=" + imageUri +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order name, contact, imageUri must match the read order in the Parcel constructor.
        dest.writeString(this.name);
        dest.writeParcelable(this.contact, flags);
        dest.writeParcelable(this.imageUri, 0);
    }

    protected ContactUserViewModel(Parcel in) {
        this.name = in.readString();
        // Each Parcelable is read with its own class's loader so the right type can be recreated.
        this.contact = in.readParcelable(Contact.class.getClassLoader());
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<ContactUserViewModel> CREATOR = new Parcelable.Creator<ContactUserViewModel>() {
        @Override
        public ContactUserViewModel createFromParcel(Parcel source) {
            return new ContactUserViewModel(source);
        }

        @Override
        public ContactUserViewModel[] newArray(int size) {
            return new ContactUserViewModel[size];
        }
    };
}
