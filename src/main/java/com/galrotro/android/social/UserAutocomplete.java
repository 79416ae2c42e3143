package com.galrotro.android.social;

import com.galrotro.android.transfer.UserViewModel;

import java.util.List;

import rx.Observable;

/**
 * Suggests recipients whose name, email or phone matches the typed query.
 */
public interface UserAutocomplete {
    Observable<List<UserViewModel>> lookup(String query);
}
