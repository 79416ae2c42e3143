package com.galrotro.android.ui.utilities

import android.view.View
import android.widget.AdapterView

/**
 * An item-selected listener that does nothing, for callers that override only what they need.
 */
open class NoopOnItemSelectedListener : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
