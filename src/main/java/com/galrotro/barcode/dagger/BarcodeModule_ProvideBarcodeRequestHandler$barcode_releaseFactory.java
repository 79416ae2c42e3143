/*
 * Builds a BarcodeImageLoader for dependency injection from a BarcodeRenderer: get() pulls the
 * renderer from its provider, passes it to
 * BarcodeModule.provideBarcodeRequestHandler$sdk_ui_component_release, and rejects a null result
 * through Preconditions.checkNotNull.
 */
package com.galrotro.barcode.dagger;

import com.galrotro.barcode.BarcodeImageLoader;
import com.galrotro.barcode.BarcodeRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeModule_ProvideBarcodeRequestHandler$barcode_releaseFactory implements Factory<BarcodeImageLoader> {
  /**
   * The renderer is fetched from this provider on every get(), so the renderer each loader
   * receives depends on how that provider is scoped.
   */
  private final Provider<BarcodeRenderer> barcodeRendererProvider;

  public BarcodeModule_ProvideBarcodeRequestHandler$barcode_releaseFactory(
      Provider<BarcodeRenderer> barcodeRendererProvider) {

    this.barcodeRendererProvider = barcodeRendererProvider;
  }

  @Override
  public BarcodeImageLoader get() {
    return provideInstance(barcodeRendererProvider);
  }

  public static BarcodeImageLoader provideInstance(
      Provider<BarcodeRenderer> barcodeRendererProvider) {
    return proxyProvideBarcodeRequestHandler$sdk_ui_component_release(barcodeRendererProvider.get());
  }

  public static BarcodeModule_ProvideBarcodeRequestHandler$barcode_releaseFactory create(
      Provider<BarcodeRenderer> barcodeRendererProvider) {

    return new BarcodeModule_ProvideBarcodeRequestHandler$barcode_releaseFactory(barcodeRendererProvider);
  }

  public static BarcodeImageLoader proxyProvideBarcodeRequestHandler$sdk_ui_component_release(
      BarcodeRenderer renderer) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        BarcodeModule.provideBarcodeRequestHandler$sdk_ui_component_release(renderer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
