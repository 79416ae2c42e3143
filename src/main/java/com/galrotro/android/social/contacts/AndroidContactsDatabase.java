/*
 * Answers contact searches from the Android contacts provider as RxJava streams. queryForMatching
 * picks email, phone or name lookups by search type and merges their Contact emissions. It then
 * folds them by contact id into one Contact each and sorts the result into a single list. Name
 * lookups fetch each matched contact's emails and then its phones with further per-contact
 * queries. queryByUri reads one row from a contact data URI into a Contact. Every query goes
 * through the Context's content resolver, and rows are turned into Contacts by column position, so
 * each mapper depends on its projection's order.
 */
package com.galrotro.android.social.contacts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.galrotro.android.rx.RxUtils;
import com.galrotro.java.util.SgTextUtils;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.observables.GroupedObservable;

/**
 * ContactsDatabase query helper
 */

public class AndroidContactsDatabase implements ContactsDatabase {

    /**
     * Read by index in toPhoneContact: 0 id, 1 name, 2 photo, 3 number.
     */
    private static final String[] PHONE_PROJECTION = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            ContactsContract.CommonDataKinds.Phone.NUMBER};

    /**
     * Read by index in toEmailContact in this order; index 3 is the address.
     */
    private static final String[] EMAIL_PROJECTION = {ContactsContract.CommonDataKinds.Email.CONTACT_ID,
            ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Email.PHOTO_URI,
            ContactsContract.CommonDataKinds.Email.ADDRESS};

    /**
     * Read by index in toBaseContact; it has no data column, so name matches carry no emails or
     * phones until addEmails and addPhones fill them.
     */
    private static final String[] BASE_PROJECTION = {ContactsContract.Contacts._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_URI};

    /**
     * Source of the content resolver used by every query.
     */
    final Context context;

    public AndroidContactsDatabase(final Context context) {
        this.context = context;
    }

    @Override
    public Observable<List<Contact>> queryForMatching(final String query, final SearchType searchType) {
        // A null or empty query short-circuits to one empty list without touching the provider.
        if (TextUtils.isEmpty(query)) {
            return Observable.just(Collections.<Contact>emptyList());
        }

        // Emissions are grouped by id, so a contact found by both the email and name searches
        // comes out once; toSortedList then orders by the Contact's natural ordering and emits a
        // single list.
        return queryProvider(query, searchType)
                .compose(mergeByContactId())
                .toSortedList();
    }

    @Override
    public Observable<Contact> queryByUri(final Uri uri) {
        // fromCallable defers the query until subscription and routes any exception, including the
        // one below, to onError.
        return Observable.fromCallable(() -> {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);

                // Only the first row is read; any further rows are ignored.
                if (cursor != null && cursor.moveToFirst()) {
                    int displayNameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int dataColumn = cursor.getColumnIndex(ContactsContract.Data.DATA1);
                    int imageColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);

                    String displayName = cursor.getString(displayNameColumn);
                    String data = cursor.getString(dataColumn);
                    // The thumbnail column may be absent from the URI's result set; getColumnIndex
                    // then gives -1 and the image is left null.
                    String imageUri = imageColumn > -1 ? cursor.getString(imageColumn) : null;

                    Uri contactImageUri = !SgTextUtils.isEmpty(imageUri) ? Uri.parse(imageUri) : null;

                    Contact contact = new Contact();
                    contact.name = displayName;
                    // DATA1 is stored as an email whatever kind of row the URI points at, and the
                    // Contact's id stays unset.
                    contact.emails.add(data);
                    contact.imageUri = contactImageUri;
                    return contact;
                } else {
                    // Also covers a null cursor, so the subscriber sees an error rather than an
                    // empty stream.
                    throw new IllegalArgumentException("Data could not be parsed");
                }

            } finally {
                // Runs both on success and when the exception above is thrown, so the cursor is
                // closed on both paths.
                if (cursor != null) {
                    cursor.close();
                }
            }
        });
    }

    private Observable<Contact> queryProvider(final String query, final SearchType searchType) {
        // EMAIL_OR_NAME skips the phone lookup; the default branch, reached by any other search
        // type, runs all three lookups.
        switch (searchType) {

            case EMAIL:
                return queryByEmail(query);

            case PHONE:
                return queryByPhone(query);

            case NAME:
                return queryByName(query);

            case EMAIL_OR_NAME:
                return Observable.merge(queryByEmail(query), queryByName(query));

            default:
                return Observable.merge(queryByEmail(query), queryByPhone(query), queryByName(query));
        }
    }

    private Observable<Contact> queryByEmail(String query) {
        // Only whitespace is stripped and the query is wrapped for a substring LIKE; for example,
        // "jo @x" becomes "%jo@x%".
        final String freeFormEmail = "%" + query.replaceAll("[\\s]", "") + "%";

        return RxUtils.<Contact>abstractCursorQuery(() -> context.getContentResolver().query(
                getEmailContentUri(),
                EMAIL_PROJECTION,
                ContactsContract.CommonDataKinds.Email.ADDRESS + " LIKE ?",
                new String[]{freeFormEmail},
                ContactsContract.CommonDataKinds.Email.CONTACT_ID
        ), cursor -> toEmailContact(cursor)).flatMap(new Func1<List<Contact>, Observable<? extends Contact>>() {
            @Override
            public Observable<? extends Contact> call(List<Contact> contacts) {
                return Observable.from(contacts);
            }
        }).distinct(new Func1<Contact, String>() {
            @Override
            public String call(Contact contact) {
                // Each email row yields exactly one address, so this keeps the first contact per
                // address and drops later rows with the same address.
                return contact.emails.get(0);
            }
        });
    }

    private Observable<Contact> queryByPhone(String query) {
        // Punctuation and whitespace are removed before matching against the data4 column; for
        // example, "(555) 123-4567" becomes "%5551234567%".
        final String formattedPhoneNumber = "%" + query.replaceAll("[\\p{Punct}+\\s]", "") + "%";

        return RxUtils.<Contact>abstractCursorQuery(() -> context.getContentResolver().query(
                getPhoneContentUri(),
                PHONE_PROJECTION,
                "data4 LIKE ?",
                new String[]{formattedPhoneNumber},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
        ), cursor -> toPhoneContact(cursor)).flatMap(new Func1<List<Contact>, Observable<? extends Contact>>() {
            @Override
            public Observable<? extends Contact> call(List<Contact> contacts) {
                return Observable.from(contacts);
            }
        }).distinct(new Func1<Contact, String>() {
            @Override
            public String call(Contact contact) {
                // As in the email path there is one number per row, so a repeated number keeps
                // only the first contact.
                return contact.phones.get(0);
            }
        });
    }

    private Observable<Contact> queryByName(final String query) {

        // Because the query is inserted unchanged, any % or _ it contains keeps its LIKE meaning.
        final String formattedName = "%" + query + "%";

        return RxUtils.<Contact>abstractCursorQuery(() -> context.getContentResolver().query(
                getContactsContentUri(),
                BASE_PROJECTION,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ?",
                new String[]{formattedName},
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        ), cursor -> toBaseContact(cursor)).flatMap(new Func1<List<Contact>, Observable<Contact>>() {
            @Override
            public Observable<Contact> call(List<Contact> contacts) {
                return Observable.from(contacts);
            }
        }).flatMap(addEmails()).flatMap(addPhones());
    }

    /**
     * Returns a step that appends every phone number stored under the contact's id to that same
     * Contact object.
     */
    private Func1<Contact, Observable<Contact>> addPhones() {

        return new Func1<Contact, Observable<Contact>>() {
            @Override
            public Observable<Contact> call(final Contact contact) {

                return RxUtils.<Contact>abstractCursorQuery(() -> context.getContentResolver().query(
                        getPhoneContentUri(),
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                        new String[]{String.valueOf(contact.id)},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                ), cursor -> {
                    // Mutates the shared contact and returns it, so each mapped row emits the same
                    // instance again.
                    contact.phones.add(cursor.getString(0));
                    return contact;
                }).flatMap(new Func1<List<Contact>, Observable<? extends Contact>>() {
                    @Override
                    public Observable<? extends Contact> call(List<Contact> contacts) {
                        // An empty list emits nothing here, and defaultIfEmpty then passes the
                        // unchanged contact on so it is not dropped from the results.
                        return Observable.from(contacts);
                    }
                }).defaultIfEmpty(contact);
            }
        };
    }

    /**
     * Email counterpart of addPhones, run first in queryByName.
     */
    private Func1<Contact, Observable<Contact>> addEmails() {

        return new Func1<Contact, Observable<Contact>>() {
            @Override
            public Observable<Contact> call(final Contact contact) {

                return RxUtils.<Contact>abstractCursorQuery(() -> context.getContentResolver().query(
                        getEmailContentUri(),
                        new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS},
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?",
                        new String[]{String.valueOf(contact.id)},
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID
                ), cursor -> {
                    // The row's address is appended to the incoming contact, which is emitted once
                    // per row, or once unchanged when no row matches.
                    contact.emails.add(cursor.getString(0));
                    return contact;
                }).flatMap(new Func1<List<Contact>, Observable<? extends Contact>>() {
                    @Override
                    public Observable<? extends Contact> call(List<Contact> contacts) {
                        return Observable.from(contacts);
                    }
                }).defaultIfEmpty(contact);
            }
        };
    }

    private Uri getEmailContentUri() {
        // The remove_duplicate_entries flag asks the provider to drop duplicate rows; each call
        // builds a new Uri.
        return ContactsContract.CommonDataKinds.Email.CONTENT_URI.buildUpon()
                .appendQueryParameter("remove_duplicate_entries", Boolean.TRUE.toString())
                .build();
    }

    private Uri getPhoneContentUri() {
        return ContactsContract.CommonDataKinds.Phone.CONTENT_URI.buildUpon()
                .appendQueryParameter("remove_duplicate_entries", Boolean.TRUE.toString())
                .build();
    }

    private Uri getContactsContentUri() {
        return ContactsContract.Contacts.CONTENT_URI.buildUpon()
                .appendQueryParameter("remove_duplicate_entries", Boolean.TRUE.toString())
                .build();
    }

    private Contact toEmailContact(Cursor cursor) {
        // Indices follow EMAIL_PROJECTION; a null or empty photo string leaves imageUri null
        // rather than being parsed.
        long id = cursor.getLong(0);
        String name = cursor.getString(1);
        String imageUri = cursor.getString(2);
        Uri photoUri = SgTextUtils.isEmpty(imageUri) ? null : Uri.parse(imageUri);
        String email = cursor.getString(3);

        Contact contact = new Contact();
        contact.id = id;
        contact.name = name;
        contact.imageUri = photoUri;
        contact.emails.add(email);
        return contact;
    }

    private Contact toPhoneContact(Cursor cursor) {
        // Indices follow PHONE_PROJECTION, with the number at index 3.
        long id = cursor.getLong(0);
        String name = cursor.getString(1);
        String imageUri = cursor.getString(2);
        Uri photoUri = SgTextUtils.isEmpty(imageUri) ? null : Uri.parse(imageUri);
        String phone = cursor.getString(3);

        Contact contact = new Contact();
        contact.id = id;
        contact.name = name;
        contact.imageUri = photoUri;
        contact.phones.add(phone);
        return contact;
    }

    private Contact toBaseContact(Cursor cursor) {
        // Indices follow BASE_PROJECTION; only id, name and photo are set here.
        long id = cursor.getLong(0);
        String name = cursor.getString(1);
        String imageUri = cursor.getString(2);
        Uri photoUri = SgTextUtils.isEmpty(imageUri) ? null : Uri.parse(imageUri);

        Contact contact = new Contact();
        contact.id = id;
        contact.name = name;
        contact.imageUri = photoUri;
        return contact;
    }

    /**
     * Groups emissions by contact id and folds each group into a new Contact, so the output holds
     * one Contact per id once the upstream completes.
     */
    private Observable.Transformer<Contact, Contact> mergeByContactId() {
        return new Observable.Transformer<Contact, Contact>() {
            @Override
            public Observable<Contact> call(Observable<Contact> contactObservable) {
                return contactObservable
                        .groupBy(new Func1<Contact, Long>() {
                            @Override
                            public Long call(Contact contact) {
                                return contact.id;
                            }
                        })
                        .flatMap(new Func1<GroupedObservable<Long, Contact>, Observable<Contact>>() {
                            @Override
                            public Observable<Contact> call(GroupedObservable<Long, Contact> contactGroup) {
                                // collect contact objects by id
                                return contactGroup.collect(new Func0<Contact>() {
                                    @Override
                                    public Contact call() {
                                        return new Contact();
                                    }
                                }, new Action2<Contact, Contact>() {
                                    @Override
                                    public void call(Contact mergedContact, Contact contact) {

                                        // Every member of a group shares this id, so each
                                        // overwrite writes the same value.
                                        mergedContact.id = contact.id;

                                        // Values are appended in arrival order and duplicates are
                                        // skipped; for example, [a@x] followed by [a@x, b@x] gives
                                        // [a@x, b@x].
                                        for (String email : contact.emails) {
                                            // only unique values
                                            if (!mergedContact.emails.contains(email)) {
                                                mergedContact.emails.add(email);
                                            }
                                        }

                                        // Phones merge the same way with exact string comparison,
                                        // so differently formatted numbers count as distinct.
                                        for (String phone : contact.phones) {
                                            // only unique values
                                            if (!mergedContact.phones.contains(phone)) {
                                                mergedContact.phones.add(phone);
                                            }
                                        }

                                        // set image if we have null
                                        if (mergedContact.imageUri == null) {
                                            mergedContact.imageUri = contact.imageUri;
                                        }

                                        // The first non-empty name wins, as the first non-null
                                        // image does above; later values never replace them.
                                        if (SgTextUtils.isEmpty(mergedContact.name)) {
                                            mergedContact.name = contact.name;
                                        }
                                    }
                                });
                            }
                        });
            }
        };
    }
}
