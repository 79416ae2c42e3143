package com.galrotro.android.transitions

/**
 * A single flag, built by GalroTroTransitionsModule.
 */
data class GalroTroTransitions(
    val dayOfEventTransitionsEnabled: Boolean
)
