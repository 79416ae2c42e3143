/*
 * Builds a BarcodeRenderer for dependency injection: get() reads a Rect and a CrashReporter from
 * their providers, passes them to BarcodeModule.provideBarcodeRenderer$sdk_ui_component_release,
 * and runs the result through Preconditions.checkNotNull. The static provideInstance and proxy
 * methods repeat the same steps without needing a factory instance, and create is a static
 * alternative to the constructor.
 */
package com.galrotro.barcode.dagger;

import android.graphics.Rect;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.barcode.BarcodeRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeModule_ProvideBarcodeRenderer$barcode_releaseFactory implements Factory<BarcodeRenderer> {
  /**
   * The factory keeps the providers rather than their values, so each get() call asks both
   * providers again.
   */
  private final Provider<Rect> rectProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public BarcodeModule_ProvideBarcodeRenderer$barcode_releaseFactory(Provider<Rect> rectProvider,
      Provider<CrashReporter> crashReporterProvider) {

    this.rectProvider = rectProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public BarcodeRenderer get() {
    return provideInstance(rectProvider, crashReporterProvider);
  }

  public static BarcodeRenderer provideInstance(Provider<Rect> rectProvider,
      Provider<CrashReporter> crashReporterProvider) {
    // The Rect goes first and the CrashReporter second, matching the module method's parameter
    // order.
    return proxyProvideBarcodeRenderer$sdk_ui_component_release(rectProvider.get(), crashReporterProvider.get());
  }

  public static BarcodeModule_ProvideBarcodeRenderer$barcode_releaseFactory create(
      Provider<Rect> rectProvider, Provider<CrashReporter> crashReporterProvider) {
    return new BarcodeModule_ProvideBarcodeRenderer$barcode_releaseFactory(rectProvider, crashReporterProvider);
  }

  public static BarcodeRenderer proxyProvideBarcodeRenderer$sdk_ui_component_release(Rect rect,
      CrashReporter reporter) {
    // A null from the module becomes a NullPointerException carrying this message, so it never
    // reaches the injection site.
    return Preconditions.checkNotNull(
        BarcodeModule.provideBarcodeRenderer$sdk_ui_component_release(rect, reporter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
