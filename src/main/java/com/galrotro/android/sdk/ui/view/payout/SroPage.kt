/*
 * A pagination page that inflates the payout edit layout into itself at construction and reports a
 * fixed page tag.
 */
package com.galrotro.android.sdk.ui.view.payout

import android.content.Context
import android.view.ViewGroup
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.ui.view.pagination.CoordinatorLayoutPage

internal class SroPage @JvmOverloads constructor(
    context: Context,
) : CoordinatorLayoutPage(context) {

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this as the root attaches the inflated views directly to the page.
        ViewGroup.inflate(context, R.layout.sge_view_sro_payout_edit, this)
    }

    override fun getPageTag(): String {
        return "SroAccountCredit"
    }
}
