/*
 * Dagger factory for the UserAutocomplete binding that resolves the server and contacts
 * autocompletes from their providers and passes them to
 * SocialModule.provideMergedUserAutocomplete. Each get resolves both providers again, and a null
 * result is rejected.
 */
package com.galrotro.android.social;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialModule_ProvideMergedUserAutocompleteFactory implements Factory<UserAutocomplete> {
  private final SocialModule module;

  private final Provider<GalroTroUserAutocomplete> galrotroProvider;

  private final Provider<ContactsDatabaseUserAutocomplete> contactsProvider;

  public SocialModule_ProvideMergedUserAutocompleteFactory(SocialModule module,
      Provider<GalroTroUserAutocomplete> galrotroProvider,
      Provider<ContactsDatabaseUserAutocomplete> contactsProvider) {
    // Stores the module and providers; nothing is resolved here.
    this.module = module;
    this.galrotroProvider = galrotroProvider;
    this.contactsProvider = contactsProvider;
  }

  @Override
  public UserAutocomplete get() {
    return provideInstance(module, galrotroProvider, contactsProvider);
  }

  public static UserAutocomplete provideInstance(SocialModule module,
      Provider<GalroTroUserAutocomplete> galrotroProvider,
      Provider<ContactsDatabaseUserAutocomplete> contactsProvider) {
    // Both providers are resolved on every call, so each result gets whatever source instances the
    // providers give at that time.
    return proxyProvideMergedUserAutocomplete(module, galrotroProvider.get(), contactsProvider.get());
  }

  public static SocialModule_ProvideMergedUserAutocompleteFactory create(SocialModule module,
      Provider<GalroTroUserAutocomplete> galrotroProvider,
      Provider<ContactsDatabaseUserAutocomplete> contactsProvider) {
    return new SocialModule_ProvideMergedUserAutocompleteFactory(module, galrotroProvider, contactsProvider);
  }

  /**
   * Parameters are typed as Object and cast back in the call; anything other than the two expected
   * types throws ClassCastException.
   */
  public static UserAutocomplete proxyProvideMergedUserAutocomplete(SocialModule instance,
      Object galrotro, Object contacts) {
    // A null from the module fails here with this message.
    return Preconditions.checkNotNull(instance.provideMergedUserAutocomplete((GalroTroUserAutocomplete) galrotro, (ContactsDatabaseUserAutocomplete) contacts), "Cannot return null from a non-@Nullable @Provides method");
  }
}
