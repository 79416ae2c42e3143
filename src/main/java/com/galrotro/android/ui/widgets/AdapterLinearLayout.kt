/*
 * Lays out one row per adapter item, with no recycling. Every change notification removes all rows
 * and builds new ones, creating and binding a holder for each position.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayout that shows every item of a RecyclerView adapter at once, for short lists inside
 * a scrolling screen. The rows are rebuilt whenever the adapter's data changes.
 */
open class AdapterLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    /**
     * The payload form of onItemRangeChanged keeps AdapterDataObserver's default, which forwards
     * to the two-argument form, so it also rebuilds.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = populate()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = populate()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = populate()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = populate()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = populate()
    }

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?) {
        // The old adapter is released first, so its changes no longer rebuild this layout.
        this.adapter?.unregisterAdapterDataObserver(observer)
        // The cast lets bindViewHolder accept the holders that the same adapter creates.
        this.adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
        adapter?.registerAdapterDataObserver(observer)
        populate()
    }

    private fun populate() {
        removeAllViews()
        // With no adapter the layout stays empty.
        val current = adapter ?: return
        for (position in 0 until current.itemCount) {
            val holder = current.createViewHolder(this, current.getItemViewType(position))
            current.bindViewHolder(holder, position)
            addView(holder.itemView)
        }
    }
}
