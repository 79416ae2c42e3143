package com.galrotro.android.dayofevent.widgets.genericlist

import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView

interface GenericListWidgetViewInjector {

  fun inject(view: GenericListBannerView)

  fun inject(view: GenericListRowItemView)

  companion object {
    // Key passed to GalroTroDaggerUtils to find this injector for a Context.
    val COMPONENT_NAME: String = GenericListWidgetViewInjector::class.java.canonicalName
  }
}
