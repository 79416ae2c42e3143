/*
 * Dagger module that builds the server-backed and contacts-backed autocompletes and exposes them
 * together as the single UserAutocomplete binding through MergedUserAutocomplete.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.social.contacts.ContactsDatabase;

import dagger.Module;
import dagger.Provides;

@Module
public class SocialModule {

    @Provides
    GalroTroUserAutocomplete provideGalroTroAutocomplete(
            CoreGalroTroApi client,
            NetworkStatusService networkStatus,
            RxSchedulerFactory scheduler) {
        // Arguments are reordered to match the constructor's api, scheduler, network status order.
        return new GalroTroUserAutocomplete(client, scheduler, networkStatus);
    }

    @Provides
    ContactsDatabaseUserAutocomplete provideContactsAutocomplete(PermissionChecker permissionChecker,
                                                     ContactsDatabase database,
                                                     RxSchedulerFactory schedulerFactory) {
        return new ContactsDatabaseUserAutocomplete(permissionChecker, database, schedulerFactory);
    }

    @Provides
    UserAutocomplete provideMergedUserAutocomplete(GalroTroUserAutocomplete galroTro,
                                                  ContactsDatabaseUserAutocomplete contacts) {
         // The server source is passed first and the contacts source second.
         return new MergedUserAutocomplete(galroTro, contacts);
    }

}
