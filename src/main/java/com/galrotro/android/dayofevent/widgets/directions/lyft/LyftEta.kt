/*
 * Holds one estimate as display text; CharSequence allows styled text.
 */
package com.galrotro.android.dayofevent.widgets.directions.lyft

data class LyftEta(
    val text: CharSequence
)
