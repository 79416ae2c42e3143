/*
 * Looks up device contacts matching a query and returns them as one sorted list of user entries,
 * only when contacts read permission is granted. The chain starts from a single permission signal,
 * swaps it for the query text, runs a database search, flattens the result, keeps contacts with an
 * email or phone, wraps each in a ContactUserViewModel and sorts them. Work is subscribed on the
 * computation scheduler and delivered on the main one.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.social.contacts.Contact;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.transfer.UserViewModel;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class ContactsDatabaseUserAutocomplete implements UserAutocomplete {
    private final PermissionChecker permissionChecker;
    private final ContactsDatabase database;
    private final RxSchedulerFactory rxSched;

    ContactsDatabaseUserAutocomplete(PermissionChecker permissionChecker, ContactsDatabase database,
                                     RxSchedulerFactory rxSched) {
        this.permissionChecker = permissionChecker;
        this.database = database;
        this.rxSched = rxSched;
    }

    @Override
    public Observable<List<UserViewModel>> lookup(String query) {
        // Without permission the source is empty, so toSortedList emits one empty list and the
        // database is never queried.
        return hasPermissionOrEmpty()
                .map(queryOf(query))
                .flatMap(this::query)
                .flatMap(Observable::from)
                .filter(hasEmailOrPhone())
                .map(toUserViewModel())
                .cast(UserViewModel.class)
                .toSortedList()
                .subscribeOn(rxSched.computation())
                .observeOn(rxSched.main());
    }

    private Observable<List<Contact>> query(String text) {
        return database.queryForMatching(text, ContactsDatabase.SearchType.ALL);
    }

    private Func1<Contact, Boolean> hasEmailOrPhone() {
        return contact -> {
            List<String> emails = contact.emails;
            // Null lists count as empty; a contact is kept if it has at least one email or at
            // least one phone.
            if (emails == null || emails.isEmpty()) {
                List<String> phones = contact.phones;
                if (phones == null || phones.isEmpty()) {
                    return false;
                }
            }
            return true;
        };
    }

    private static Func1<Boolean, String> queryOf(String query) {
        // The permission flag is discarded; only the query text flows on.
        return (Boolean hasPermission) -> query;
    }

    @SuppressWarnings("WeakerAccess")
    Func1<Contact, ContactUserViewModel> toUserViewModel() {
        return contact -> new ContactUserViewModel(contact.name, contact, contact.imageUri);
    }

    private Observable<Boolean> hasPermissionOrEmpty() {
        // Permission is checked when lookup is called, not when the result is subscribed.
        return permissionChecker.hasContactsReadPermission() ? Observable.just(true) : Observable.empty();
    }
}
