/*
 * Dagger factory for ContactsDatabase: get() takes a Context from its provider and hands it to
 * ContactsModule, which constructs the database; a null result is rejected.
 */
package com.galrotro.android.social.contacts;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsModule_ProvideContactsDatabaseFactory implements Factory<ContactsDatabase> {
  private final ContactsModule module;

  private final Provider<Context> contextProvider;

  public ContactsModule_ProvideContactsDatabaseFactory(ContactsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsDatabase get() {
    // No caching: every get() resolves the Context provider and asks the module for a new
    // instance.
    return provideInstance(module, contextProvider);
  }

  public static ContactsDatabase provideInstance(ContactsModule module,
      Provider<Context> contextProvider) {
    return proxyProvideContactsDatabase(module, contextProvider.get());
  }

  public static ContactsModule_ProvideContactsDatabaseFactory create(ContactsModule module,
      Provider<Context> contextProvider) {
    // Stores the arguments only; the Context is not resolved until get() is called.
    return new ContactsModule_ProvideContactsDatabaseFactory(module, contextProvider);
  }

  public static ContactsDatabase proxyProvideContactsDatabase(ContactsModule instance,
      Context context) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideContactsDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
