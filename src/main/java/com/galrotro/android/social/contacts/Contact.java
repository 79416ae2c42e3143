/*
 * Carries one device contact through Parcels and orders contacts by name, ignoring case, with id
 * as the tiebreak.
 */
package com.galrotro.android.social.contacts;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A device contact with its emails and phone numbers. Sorts by name, then id.
 */
public class Contact implements Parcelable, Comparable<Contact> {
    public long id;
    public String name;
    /**
     * Start empty rather than null so the parcel constructor can read into them.
     */
    public List<String> emails = new ArrayList<>();
    public List<String> phones = new ArrayList<>();
    public Uri imageUri;

    public Contact() { }

    /**
     * Reads fields in the same order writeToParcel writes them: id, name, emails, phones, image.
     * The string lists are filled into the lists already created.
     */
    protected Contact(Parcel in) {
        id = in.readLong();
        name = in.readString();
        in.readStringList(emails);
        in.readStringList(phones);
        imageUri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public int compareTo(Contact other) {
        // A null name counts as empty, so it sorts before any named contact.
        String mine = name != null ? name : "";
        String theirs = other.name != null ? other.name : "";
        int byName = mine.compareToIgnoreCase(theirs);
        // Equal names fall back to id, so contacts with different ids never compare as 0. For
        // example, "anna" with id 7 against "Anna" with id 3 compares 0 by name, Long.compare then
        // gives a positive result, and id 3 sorts first.
        return byName != 0 ? byName : Long.compare(id, other.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeStringList(emails);
        dest.writeStringList(phones);
        dest.writeParcelable(imageUri, flags);
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
