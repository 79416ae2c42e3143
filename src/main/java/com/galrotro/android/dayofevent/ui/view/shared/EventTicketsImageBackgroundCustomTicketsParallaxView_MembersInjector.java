package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.sensor.TranslationUpdater;

import dagger.MembersInjector;

/**
 * Sets only the sensor translation updater, by direct field assignment.
 */
public final class EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundCustomTicketsParallaxView> {
  public static void injectSensorTranslationUpdater(
      EventTicketsImageBackgroundCustomTicketsParallaxView instance,
      TranslationUpdater sensorTranslationUpdater) {
    instance.sensorTranslationUpdater = sensorTranslationUpdater;
  }
}
