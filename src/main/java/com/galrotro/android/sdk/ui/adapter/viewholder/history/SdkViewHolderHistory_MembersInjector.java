/*
 * Fills the injected fields of a history holder. Each injectMembers call takes one image loader
 * and one crash reporter from the stored providers and assigns them straight to the holder's
 * fields. Those fields are package-visible so that this same-package class can write them.
 */
package com.galrotro.android.sdk.ui.adapter.viewholder.history;

import com.galrotro.android.contract.CrashReporter;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SdkViewHolderHistory_MembersInjector implements MembersInjector<SdkViewHolderHistory> {
  private final Provider<PicassoCompat> picassoProvider;
  private final Provider<CrashReporter> crashReporterProvider;

  public SdkViewHolderHistory_MembersInjector(Provider<PicassoCompat> picassoProvider, Provider<CrashReporter> crashReporterProvider) {
    this.picassoProvider = picassoProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<SdkViewHolderHistory> create(Provider<PicassoCompat> picassoProvider, Provider<CrashReporter> crashReporterProvider) {
    return new SdkViewHolderHistory_MembersInjector(picassoProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(SdkViewHolderHistory instance) {
    // The providers are asked on every injection, so whether holders share one instance depends on
    // how the providers are scoped.
    injectPicasso(instance, picassoProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }


    /**
     * These static setters let a caller assign a single field without building an injector, and
     * they write the field as given with no check.
     */
    public static void injectPicasso(SdkViewHolderHistory instance, PicassoCompat picasso) {
        instance.picasso = picasso;
    }

    public static void injectCrashReporter(SdkViewHolderHistory instance, CrashReporter crashReporter) {
        instance.crashReporter = crashReporter;
    }
}
