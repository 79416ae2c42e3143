/*
 * Fills the picasso field of a MapWidgetLyftView with a PicassoCompat fetched from picassoProvider
 * each time injectMembers runs.
 */
package com.galrotro.android.dayofevent.widgets.directions.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapWidgetLyftView_MembersInjector implements MembersInjector<MapWidgetLyftView> {
  private final Provider<PicassoCompat> picassoProvider;

  public MapWidgetLyftView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(MapWidgetLyftView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Writes the field directly, so it needs no setter and works on any instance passed in.
   */
  public static void injectPicasso(MapWidgetLyftView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
