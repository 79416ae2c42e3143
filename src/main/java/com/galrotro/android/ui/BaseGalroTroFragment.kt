/*
 * Extension that asks ComponentProviderUtils for this fragment's parent component, typed as
 * Injector.
 */
package com.galrotro.android.ui

import com.galrotro.android.ui.utilities.ComponentProviderUtils

fun <Injector : Any> BaseGalroTroFragment<*, Injector>.getParentComponent(): Injector? {
    return ComponentProviderUtils.getParentComponent(this)
}
