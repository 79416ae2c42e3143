/*
 * A FrameLayout that inflates a transactions menu layout into itself and, when tapped, starts the
 * activity described by SdkIntentFactory.getTransactionsIntent. Every constructor either delegates
 * to the three-argument one or calls initialize itself, so each is set up identically however the
 * view is created.
 */
package com.galrotro.android.sdk.ui

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory

class TransactionsMenuView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    /**
     * Uses the four-argument FrameLayout super constructor, which exists only from API 21.
     */
    @TargetApi(21)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize()
    }

    private fun initialize() {
        // With this view as the root, the inflated layout's views are attached as its children.
        FrameLayout.inflate(context, R.layout.sge_view_transactions_menu, this)
        this.setOnClickListener {
            context.startActivity(SdkIntentFactory.getTransactionsIntent(context))
        }
    }
}
