/*
 * Creates a PdfDiskCache from the DayOfEventRepositoryFileManager through the module's
 * providePdfDiskCache method. get calls provideInstance, which resolves the file manager provider
 * and passes the result to proxyProvidePdfDiskCache. That is where the module is invoked and a
 * null cache is rejected.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvidePdfDiskCacheFactory implements Factory<PdfDiskCache> {
  private final DayOfEventRepositoryModule module;

  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  public DayOfEventRepositoryModule_ProvidePdfDiskCacheFactory(DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public PdfDiskCache get() {
    return provideInstance(module, fileManagerProvider);
  }

  public static PdfDiskCache provideInstance(DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    return proxyProvidePdfDiskCache(module, fileManagerProvider.get());
  }

  /**
   * create and the public constructor are interchangeable. Both only store the module and the
   * provider, without resolving anything.
   */
  public static DayOfEventRepositoryModule_ProvidePdfDiskCacheFactory create(
      DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    return new DayOfEventRepositoryModule_ProvidePdfDiskCacheFactory(module, fileManagerProvider);
  }

  public static PdfDiskCache proxyProvidePdfDiskCache(DayOfEventRepositoryModule instance,
      DayOfEventRepositoryFileManager fileManager) {
    // A null cache from the module becomes a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(instance.providePdfDiskCache(fileManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
