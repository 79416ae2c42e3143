/*
 * Wraps a constructor flag, true by default, in a GalroTroTransitions value.
 */
package com.galrotro.android.transitions

class GalroTroTransitionsModule(
    private val transitionsEnabled: Boolean = true
) {
    fun provideGalroTroTransitions() = GalroTroTransitions(transitionsEnabled)
}
