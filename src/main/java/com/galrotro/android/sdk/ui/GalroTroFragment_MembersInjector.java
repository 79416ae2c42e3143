/*
 * Injects three dependencies into a GalroTroFragment: the constructor keeps one provider per
 * dependency, and injectMembers asks each provider for a value and hands it to the matching static
 * setter, which writes the fragment's field. The static setters can also be called on their own
 * with an already-built value, bypassing the providers.
 */
package com.galrotro.android.sdk.ui;

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import com.galrotro.android.work.GalroTroWorkManager;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Dagger members injector for GalroTroFragment. It assigns the fields directly, so navigator,
 * workManager and customTabsController must stay non-private there.
 */
public final class GalroTroFragment_MembersInjector implements MembersInjector<GalroTroFragment> {
  private final Provider<DayOfEventNavigator> navigatorProvider;
  private final Provider<GalroTroWorkManager> workManagerProvider;
  private final Provider<CustomTabsController> customTabsControllerProvider;

  public GalroTroFragment_MembersInjector(Provider<DayOfEventNavigator> navigatorProvider,
      Provider<GalroTroWorkManager> workManagerProvider,
      Provider<CustomTabsController> customTabsControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.workManagerProvider = workManagerProvider;
    this.customTabsControllerProvider = customTabsControllerProvider;
  }

  @Override
  public void injectMembers(GalroTroFragment instance) {
    // Providers are read here at injection time, not in the constructor, so each injectMembers
    // call asks them again; the values go in the fixed order navigator, work manager, custom tabs
    // controller.
    injectNavigator(instance, navigatorProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectCustomTabsController(instance, customTabsControllerProvider.get());
  }

  public static void injectNavigator(GalroTroFragment instance, DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectWorkManager(GalroTroFragment instance, GalroTroWorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectCustomTabsController(GalroTroFragment instance,
      CustomTabsController customTabsController) {
    instance.customTabsController = customTabsController;
  }
}
