/*
 * Declares the injector that supplies dependencies to GenericImageCardView, with its canonical
 * class name as the lookup key.
 */
package com.galrotro.android.dayofevent.widgets

import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView

interface WidgetViewInjector {
    fun inject(genericImageCardView: GenericImageCardView)

    companion object {
        @JvmField
        val COMPONENT_NAME: String = WidgetViewInjector::class.java.canonicalName
    }
}
