/*
 * Builds a PdfRepository from a PdfApi and a PdfDiskCache using the module's providePdfRepository
 * method. get hands the module and both providers to provideInstance. That method resolves the API
 * provider and then the disk cache provider, and passes both to proxyProvidePdfRepository. That
 * step calls the module and rejects a null result, and nothing is cached between get calls.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvidePdfRepositoryFactory implements Factory<PdfRepository> {
  private final DayOfEventRepositoryModule module;

  private final Provider<PdfApi> pdfApiProvider;

  private final Provider<PdfDiskCache> pdfDiskCacheProvider;

  public DayOfEventRepositoryModule_ProvidePdfRepositoryFactory(DayOfEventRepositoryModule module,
      Provider<PdfApi> pdfApiProvider, Provider<PdfDiskCache> pdfDiskCacheProvider) {
    this.module = module;
    this.pdfApiProvider = pdfApiProvider;
    this.pdfDiskCacheProvider = pdfDiskCacheProvider;
  }

  @Override
  public PdfRepository get() {
    return provideInstance(module, pdfApiProvider, pdfDiskCacheProvider);
  }

  public static PdfRepository provideInstance(DayOfEventRepositoryModule module,
      Provider<PdfApi> pdfApiProvider, Provider<PdfDiskCache> pdfDiskCacheProvider) {
    // The disk cache provider is only queried after the API provider returns. If the API provider
    // throws, the disk cache is left unresolved and the module is not called.
    return proxyProvidePdfRepository(module, pdfApiProvider.get(), pdfDiskCacheProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvidePdfRepositoryFactory create(
      DayOfEventRepositoryModule module, Provider<PdfApi> pdfApiProvider,
      Provider<PdfDiskCache> pdfDiskCacheProvider) {
    return new DayOfEventRepositoryModule_ProvidePdfRepositoryFactory(module, pdfApiProvider, pdfDiskCacheProvider);
  }

  public static PdfRepository proxyProvidePdfRepository(DayOfEventRepositoryModule instance,
      PdfApi pdfApi, PdfDiskCache pdfDiskCache) {
    // A null repository from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePdfRepository(pdfApi, pdfDiskCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
