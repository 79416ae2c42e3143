package com.galrotro.android.dayofevent.ui.view.shared

/**
 * The background a view sits on: LIGHT for the light list area, DARK over the header.
 */
enum class ViewTheme {
    LIGHT,
    DARK,
}
