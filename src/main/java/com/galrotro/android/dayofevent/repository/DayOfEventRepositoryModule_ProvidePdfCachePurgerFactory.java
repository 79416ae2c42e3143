/*
 * Turns a PdfRepository into a DayOfEventCachePurger through the module's providePdfCachePurger
 * method. get routes through provideInstance, which asks the repository provider for a
 * PdfRepository. That repository goes to proxyProvidePdfCachePurger, which invokes the module and
 * refuses a null result.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory implements Factory<DayOfEventCachePurger> {
  private final DayOfEventRepositoryModule module;

  private final Provider<PdfRepository> pdfRepositoryProvider;

  public DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory(
      DayOfEventRepositoryModule module, Provider<PdfRepository> pdfRepositoryProvider) {
    this.module = module;
    this.pdfRepositoryProvider = pdfRepositoryProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    return provideInstance(module, pdfRepositoryProvider);
  }

  public static DayOfEventCachePurger provideInstance(DayOfEventRepositoryModule module,
      Provider<PdfRepository> pdfRepositoryProvider) {
    // The repository provider is resolved on every call; this factory keeps nothing between calls.
    return proxyProvidePdfCachePurger(module, pdfRepositoryProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory create(
      DayOfEventRepositoryModule module, Provider<PdfRepository> pdfRepositoryProvider) {
    return new DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory(module, pdfRepositoryProvider);
  }

  public static DayOfEventCachePurger proxyProvidePdfCachePurger(DayOfEventRepositoryModule instance,
      PdfRepository pdfRepository) {
    // A null purger from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePdfCachePurger(pdfRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
