/*
 * Injects into a BrandToolbarHeaderView; COMPONENT_NAME holds this interface's canonical class
 * name.
 */
package com.galrotro.android.ui.widgets

interface BrandToolbarHeaderViewInjector {

    fun inject(view: BrandToolbarHeaderView)

    companion object {

        @JvmField
        val COMPONENT_NAME = BrandToolbarHeaderViewInjector::class.java.canonicalName
    }
}
