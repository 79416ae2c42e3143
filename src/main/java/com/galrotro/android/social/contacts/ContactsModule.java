/*
 * Dagger module binding ContactsDatabase to a new AndroidContactsDatabase built from the injected
 * Context.
 */
package com.galrotro.android.social.contacts;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ContactsModule {
    @Provides
    ContactsDatabase provideContactsDatabase(Context context) {
        return new AndroidContactsDatabase(context);
    }
}
