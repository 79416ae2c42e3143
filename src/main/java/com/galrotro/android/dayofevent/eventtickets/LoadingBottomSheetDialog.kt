/*
 * Bottom sheet that shows a fixed loading layout and has no state or methods of its own, so
 * callers show and dismiss it through the dialog API.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.LayoutInflater

import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog

internal class LoadingBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {
    init {
        setContentView(
            LayoutInflater.from(context).inflate(R.layout.sge_tickets_event_tickets_loading_bottom_sheet_view, null)
        )
    }
}
