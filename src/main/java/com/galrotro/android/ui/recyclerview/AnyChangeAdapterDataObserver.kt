/*
 * Turns each of the adapter's six change notifications, the payload form of a range change
 * included, into one call of onAnyChange, dropping positions, counts and payloads.
 */
package com.galrotro.android.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter observer that reports every kind of change through one callback.
 */
abstract class AnyChangeAdapterDataObserver : RecyclerView.AdapterDataObserver() {

    /**
     * Called once per notification, so a subclass that only refreshes can ignore what changed.
     */
    abstract fun onAnyChange()

    override fun onChanged() = onAnyChange()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onAnyChange()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = onAnyChange()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onAnyChange()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onAnyChange()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onAnyChange()
}
