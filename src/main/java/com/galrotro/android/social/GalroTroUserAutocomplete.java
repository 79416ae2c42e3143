/*
 * Fetches user suggestions for a query from the server once the network check emits, turning
 * friends and then strangers into one list of user entries. The query and mapping run on the api
 * scheduler and the list is delivered on the main scheduler; the response's order is kept, friends
 * first.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.transfer.UserViewModel;
import com.galrotro.api.model.transfers.UserSuggestionsResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

class GalroTroUserAutocomplete implements UserAutocomplete {

    /**
     * With this unit, the 5L passed to connectedWithTimeout in lookup means five seconds.
     */
    private static final TimeUnit TIMEOUT_UNITS = TimeUnit.SECONDS;

    final CoreGalroTroApi api;
    final RxSchedulerFactory rxSched;
    final NetworkStatusService networkStatus;

    GalroTroUserAutocomplete(CoreGalroTroApi api,
                             RxSchedulerFactory rxSched,
                             NetworkStatusService networkStatus) {
        this.api = api;
        this.rxSched = rxSched;
        this.networkStatus = networkStatus;
    }

    @Override
    public Observable<List<UserViewModel>> lookup(String query) {
        return networkStatus.connectedWithTimeout(5L, TIMEOUT_UNITS)
                .observeOn(rxSched.api())
                .flatMap(status -> query(query))
                .map(response -> response.getSuggestions())
                .flatMap(suggestions ->
                        Observable.from(suggestions.getFriends())
                                .concatWith(Observable.from(suggestions.getStrangers()))
                )
                .filter(user -> user != null)
                .map(GalroTroUserViewModel::new)
                .cast(UserViewModel.class)
                .toList()
                .observeOn(rxSched.main());
    }

    private Observable<UserSuggestionsResponse> query(String query) {
        return api.userSuggestions(query).toObservable();
    }

}
