/*
 * Dagger factory for ContactsDatabaseUserAutocomplete that resolves a PermissionChecker, a
 * ContactsDatabase and an RxSchedulerFactory from providers and hands them to
 * SocialModule.provideContactsAutocomplete. get goes through provideInstance, which resolves the
 * providers on every call, then through the proxy method, which rejects a null result. Each get
 * therefore returns whatever the module builds at that moment, with no caching in this class.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.social.contacts.ContactsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialModule_ProvideContactsAutocompleteFactory implements Factory<ContactsDatabaseUserAutocomplete> {
  private final SocialModule module;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<RxSchedulerFactory> schedProvider;

  public SocialModule_ProvideContactsAutocompleteFactory(SocialModule module,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    // Stores the providers only; none is resolved until get runs.
    this.module = module;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.schedProvider = schedProvider;
  }

  @Override
  public ContactsDatabaseUserAutocomplete get() {
    return provideInstance(module, permissionCheckerProvider, contactsDatabaseProvider, schedProvider);
  }

  public static ContactsDatabaseUserAutocomplete provideInstance(SocialModule module,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    // Providers are resolved in argument order each time this runs.
    return proxyProvideContactsAutocomplete(module, permissionCheckerProvider.get(), contactsDatabaseProvider.get(), schedProvider.get());
  }

  public static SocialModule_ProvideContactsAutocompleteFactory create(SocialModule module,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    // Static entry point equivalent to calling the constructor.
    return new SocialModule_ProvideContactsAutocompleteFactory(module, permissionCheckerProvider, contactsDatabaseProvider, schedProvider);
  }

  public static ContactsDatabaseUserAutocomplete proxyProvideContactsAutocomplete(
      SocialModule instance, PermissionChecker permissionChecker, ContactsDatabase database,
      RxSchedulerFactory schedulerFactory) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideContactsAutocomplete(permissionChecker, database, schedulerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
