/*
 * Combines the default and day-of-event Picasso injectors; COMPONENT_NAME, the interface's
 * canonical name, is the key for looking up this view component.
 */
package com.galrotro.android.dayofevent.generic.content

import com.galrotro.android.dayofevent.repository.image.DayOfEventPicassoInjector
import com.galrotro.android.dayofevent.repository.image.DefaultPicassoInjector

interface GenericContentViewInjector : DefaultPicassoInjector, DayOfEventPicassoInjector {
    companion object {
        val COMPONENT_NAME: String = GenericContentViewInjector::class.java.canonicalName
    }
}
