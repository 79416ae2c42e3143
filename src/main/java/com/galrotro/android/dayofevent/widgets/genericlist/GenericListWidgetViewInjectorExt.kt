/*
 * Gives any Context a lookup of the genericlist view injector through GalroTroDaggerUtils, keyed
 * by COMPONENT_NAME; a null result stays null, so callers skip injection.
 */
@file:JvmName("GenericListWidgetViewInjectorKt")

package com.galrotro.android.dayofevent.widgets.genericlist

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils

internal val Context.viewInjector: GenericListWidgetViewInjector?
  get() {
    return GalroTroDaggerUtils.getViewComponent(this, GenericListWidgetViewInjector.COMPONENT_NAME) as GenericListWidgetViewInjector?
  }
