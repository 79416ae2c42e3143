/*
 * Supplies a TranslationUpdater to an EventTicketsImageBackgroundCustomTicketsParallaxView through
 * Dagger's MembersInjector contract. The provider passed to create or to the constructor is not
 * read until injectMembers runs. injectMembers fetches one value and stores it through the static
 * injector, which writes the view's field directly.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.sensor.TranslationUpdater;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundCustomTicketsParallaxView> {
  private final Provider<TranslationUpdater> sensorTranslationUpdaterProvider;

  public EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector(Provider<TranslationUpdater> sensorTranslationUpdaterProvider) {
    this.sensorTranslationUpdaterProvider = sensorTranslationUpdaterProvider;
  }

  public static MembersInjector<EventTicketsImageBackgroundCustomTicketsParallaxView> create(Provider<TranslationUpdater> sensorTranslationUpdaterProvider) {
    return new EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector(sensorTranslationUpdaterProvider);
  }

  @Override
  public void injectMembers(EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
    // The provider is asked again on each call, so the instance depends on the provider's scope.
    injectSensorTranslationUpdater(instance, sensorTranslationUpdaterProvider.get());
  }

  public static void injectSensorTranslationUpdater(
      EventTicketsImageBackgroundCustomTicketsParallaxView instance,
      TranslationUpdater sensorTranslationUpdater) {
    instance.sensorTranslationUpdater = sensorTranslationUpdater;
  }
}
