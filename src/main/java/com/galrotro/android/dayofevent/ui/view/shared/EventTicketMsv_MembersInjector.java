package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.barcode.BarcodeImageLoader;

import dagger.MembersInjector;

@SuppressWarnings("MissingInjectAnnotation")
public final class EventTicketMsv_MembersInjector implements MembersInjector<EventTicketMsv> {

  /**
   * Each method writes one field directly with no null check. The three calls touch separate
   * fields, so their order does not matter.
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
