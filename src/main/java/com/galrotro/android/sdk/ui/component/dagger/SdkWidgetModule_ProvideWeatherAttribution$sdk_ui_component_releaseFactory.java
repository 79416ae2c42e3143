/*
 * Supplies a WeatherAttribution by calling an SdkWidgetModule provide method that needs no inputs.
 * get() goes through provideInstance to the static proxy, which calls the module and rejects null.
 * Nothing is cached here, so each get() asks the module again.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkWidgetModule_ProvideWeatherAttribution$sdk_ui_component_releaseFactory implements Factory<WeatherAttribution> {
  private final SdkWidgetModule module;

  public SdkWidgetModule_ProvideWeatherAttribution$sdk_ui_component_releaseFactory(
      SdkWidgetModule module) {
    this.module = module;
  }

  @Override
  public WeatherAttribution get() {
    return provideInstance(module);
  }

  public static WeatherAttribution provideInstance(SdkWidgetModule module) {
    return proxyProvideWeatherAttribution$sdk_ui_component_release(module);
  }

  public static SdkWidgetModule_ProvideWeatherAttribution$sdk_ui_component_releaseFactory create(
      SdkWidgetModule module) {
    return new SdkWidgetModule_ProvideWeatherAttribution$sdk_ui_component_releaseFactory(module);
  }

  /**
   * Static entry usable without a factory instance; it calls the module directly on the given
   * instance.
   */
  public static WeatherAttribution proxyProvideWeatherAttribution$sdk_ui_component_release(
      SdkWidgetModule instance) {
    WeatherAttribution proxyResult = instance.provideWeatherAttribution$sdk_ui_component_release();
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }
}
