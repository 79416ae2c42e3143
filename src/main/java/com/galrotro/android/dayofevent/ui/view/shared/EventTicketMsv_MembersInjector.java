/*
 * Fills three fields of an EventTicketMsv: the barcode image loader, the secure-entry feature and
 * the crash reporter. injectMembers fetches one value from each provider and hands it to a
 * matching static setter. Each setter only assigns its field, so it can also be used alone.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.barcode.BarcodeImageLoader;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("MissingInjectAnnotation")
public final class EventTicketMsv_MembersInjector implements MembersInjector<EventTicketMsv> {
  private final Provider<BarcodeImageLoader> barcodeRequestHandlerProvider;
  private final Provider<SecureEntryFeatureProvider> secureEntryFeatureProvider;
  private final Provider<CrashReporter> crashReporterProvider;

  public EventTicketMsv_MembersInjector(Provider<BarcodeImageLoader> barcodeRequestHandlerProvider, Provider<SecureEntryFeatureProvider> secureEntryFeatureProvider, Provider<CrashReporter> crashReporterProvider) {
    this.barcodeRequestHandlerProvider = barcodeRequestHandlerProvider;
    this.secureEntryFeatureProvider = secureEntryFeatureProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<EventTicketMsv> create(Provider<BarcodeImageLoader> barcodeRequestHandlerProvider, Provider<SecureEntryFeatureProvider> secureEntryFeatureProvider, Provider<CrashReporter> crashReporterProvider) {
    return new EventTicketMsv_MembersInjector(barcodeRequestHandlerProvider, secureEntryFeatureProvider, crashReporterProvider);
  }

  /**
   * Fields are set in a fixed order (barcode loader, secure-entry feature, crash reporter), and
   * each provider is asked once per call. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(EventTicketMsv instance) {
    injectBarcodeRequestHandler(instance, barcodeRequestHandlerProvider.get());
    injectSecureEntryFeature(instance, secureEntryFeatureProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }


  /**
   * Writes the value as given, including null.
   */
  public static void injectBarcodeRequestHandler(
      EventTicketMsv instance, BarcodeImageLoader barcodeRequestHandler) {
    instance.barcodeRequestHandler = barcodeRequestHandler;
  }

  public static void injectSecureEntryFeature(
      EventTicketMsv instance, SecureEntryFeatureProvider secureEntryFeature) {
    instance.secureEntryFeature = secureEntryFeature;
  }

  public static void injectCrashReporter(
      EventTicketMsv instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
