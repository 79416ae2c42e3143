/*
 * Builds the CalendarStore from five dependencies taken from their providers: the application
 * Context, RxSchedulerFactory, CalendarPreferences, CrashReporter and CalendarRouter. It passes
 * them, with the held SdkCalendarModule, to the module's
 * provideCalendarStore$sdk_ui_component_release. The get method forwards its fields to the static
 * provideInstance, which resolves each provider and hands the plain values to the static proxy.
 * The proxy calls the module and rejects a null store. Providers are resolved only when get runs,
 * not when the factory is built.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.calendar.data.CalendarStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkCalendarModule_ProvideCalendarStore$sdk_ui_component_releaseFactory implements Factory<CalendarStore> {
  private final SdkCalendarModule module;

  /**
   * These fields hold providers rather than values, so no dependency is obtained until get is
   * called.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CalendarPreferences> calendarPreferencesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<CalendarRouter> calendarRouterProvider;

  public SdkCalendarModule_ProvideCalendarStore$sdk_ui_component_releaseFactory(
      SdkCalendarModule module, Provider<Context> applicationProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CalendarRouter> calendarRouterProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.calendarPreferencesProvider = calendarPreferencesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.calendarRouterProvider = calendarRouterProvider;
  }

  @Override
  public CalendarStore get() {
    // No store is kept here, so every call asks the module for a store again.
    return provideInstance(module, applicationProvider, rxSchedulerFactoryProvider, calendarPreferencesProvider, crashReporterProvider, calendarRouterProvider);
  }

  public static CalendarStore provideInstance(SdkCalendarModule module,
      Provider<Context> applicationProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CalendarRouter> calendarRouterProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in this order:
    // Context, scheduler factory, preferences, crash reporter, router. If one of them throws, the
    // later ones are not resolved and the module is never called.
    return proxyProvideCalendarStore$sdk_ui_component_release(module, applicationProvider.get(), rxSchedulerFactoryProvider.get(), calendarPreferencesProvider.get(), crashReporterProvider.get(), calendarRouterProvider.get());
  }

  /**
   * Static entry that wraps the module and the five providers without resolving any of them.
   */
  public static SdkCalendarModule_ProvideCalendarStore$sdk_ui_component_releaseFactory create(
      SdkCalendarModule module, Provider<Context> applicationProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CalendarRouter> calendarRouterProvider) {
    return new SdkCalendarModule_ProvideCalendarStore$sdk_ui_component_releaseFactory(module, applicationProvider, rxSchedulerFactoryProvider, calendarPreferencesProvider, crashReporterProvider, calendarRouterProvider);
  }

  public static CalendarStore proxyProvideCalendarStore$sdk_ui_component_release(
      SdkCalendarModule instance, Context application, RxSchedulerFactory rxSchedulerFactory,
      CalendarPreferences preferences, CrashReporter crashReporter, CalendarRouter router) {
    // A null store from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCalendarStore$sdk_ui_component_release(application, rxSchedulerFactory, preferences, crashReporter, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
