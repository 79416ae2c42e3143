/*
 * Offers two queries of device contacts: by text narrowed by a SearchType, giving lists, and by a
 * contact Uri.
 */
package com.galrotro.android.social.contacts;

import android.net.Uri;

import java.util.List;

import rx.Observable;

/**
 * Queries the device's contacts.
 */
public interface ContactsDatabase {
    enum SearchType {
        EMAIL,
        PHONE,
        NAME,
        EMAIL_OR_NAME,
        ALL,
    }

    Observable<List<Contact>> queryForMatching(String query, SearchType searchType);

    Observable<Contact> queryByUri(Uri uri);
}
