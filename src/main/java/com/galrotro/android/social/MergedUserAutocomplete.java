/*
 * Runs both lookups for the same query and joins each pair of results into a new list, with
 * contacts before API users.
 */
package com.galrotro.android.social;

import com.galrotro.android.transfer.UserViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * One list of suggestions: the device's contacts, then the users the API suggests. A source that
 * fails adds nothing.
 */
class MergedUserAutocomplete implements UserAutocomplete {
    private final GalroTroUserAutocomplete galroTro;
    private final ContactsDatabaseUserAutocomplete contacts;

    MergedUserAutocomplete(GalroTroUserAutocomplete galroTro, ContactsDatabaseUserAutocomplete contacts) {
        this.galroTro = galroTro;
        this.contacts = contacts;
    }

    @Override
    public Observable<List<UserViewModel>> lookup(String query) {
        // zip pairs the nth list of each source, so a result appears only after both sources have
        // given one. For example, 2 contacts and 3 API users give one list of 5. A user found by
        // both sources is listed twice.
        return Observable.zip(
                contacts.lookup(query).onErrorReturn(e -> Collections.emptyList()),
                galroTro.lookup(query).onErrorReturn(e -> Collections.emptyList()),
                (fromContacts, fromApi) -> {
                    List<UserViewModel> merged = new ArrayList<>(fromContacts);
                    merged.addAll(fromApi);
                    return merged;
                });
    }
}
