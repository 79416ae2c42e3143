/*
 * Looks up a view-scoped injector from the app's Dagger utilities by this interface's canonical
 * name. A helper inflates a layout into a ViewGroup and returns that injector, so a custom view
 * such as MapWidgetLyftView can inject its dependencies.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView

interface MapWidgetViewInjector {
  fun inject(view: MapWidgetLyftView)

  companion object {
    val COMPONENT_NAME: String = MapWidgetViewInjector::class.java.canonicalName!!
  }
}

fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): MapWidgetViewInjector {
  View.inflate(context, layoutId, this)
  return context.getViewInjector()
}

fun Context.getViewInjector(): MapWidgetViewInjector {
  return GalroTroDaggerUtils.getViewComponent(this, MapWidgetViewInjector.COMPONENT_NAME) as MapWidgetViewInjector
}
