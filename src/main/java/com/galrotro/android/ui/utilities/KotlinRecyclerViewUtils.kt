/*
 * Extension functions on RecyclerView that react to adapter changes and scrolling. One registers
 * an adapter observer that smooth-scrolls back to the top when items change at position 0 while
 * the list is still near the top. Another pair feeds adapter events and scroll callbacks into a
 * load-more check measured against a threshold counted from the end of the list. The last group
 * compares each visible child's global visible rect with the RecyclerView's own to find the first
 * or last item shown by at least a given fraction. Observers attach only to the adapter present at
 * call time, and a null adapter leaves them unregistered.
 */
package com.galrotro.android.ui.utilities

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galrotro.android.rx.modular2.RxCrashReporterInstance
import com.galrotro.android.ui.recyclerview.TopSmoothScroller

/**
 * The LinearLayoutManager check runs once here, and the observer casts the layout manager again on
 * every change, so it must still be linear later.
 */
fun RecyclerView.scrollToTopOnNewItemsIfNotScrolled(onScrolled: () -> Unit = {}) {
    if (layoutManager !is LinearLayoutManager) {
        throw IllegalArgumentException("Must use LinearLayoutManger")
    }

    val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            handleChange(positionStart)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            handleChange(positionStart)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            handleChange(positionStart)
        }

        // Only changes starting at position 0 count, and the scroll happens only while the first
        // completely visible index is 0 to 3. For example, index 2 scrolls to the top, but index 5
        // counts as scrolled away and nothing happens. If no item is completely visible the index
        // is NO_POSITION (-1), the range 0..-1 is empty, and there is no scroll.
        private fun handleChange(positionStart: Int) {
            if (positionStart != 0) return

            val layoutManager = layoutManager as LinearLayoutManager
            val smoothScrollLastThreshold = 3
            val firstVisibleItemIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (positionStart in 0..firstVisibleItemIndex && firstVisibleItemIndex <= smoothScrollLastThreshold) {
                // onScrolled runs right after the smooth scroll starts, not when it ends.
                this@scrollToTopOnNewItemsIfNotScrolled.layoutManager?.startSmoothScroll(TopSmoothScroller(context))
                onScrolled()
            }
        }
    }
    adapter?.registerAdapterDataObserver(observer)
}

/**
 * The check fires once the last visible position is past itemCount minus threshold. With 20 items
 * and a threshold of 5, position 16 triggers it and 15 does not. It fires again on each scroll or
 * adapter event while the list stays in that zone.
 */
fun RecyclerView.attachLoadMoreListener(threshold: Int, onLoadMore: () -> Unit) {
    val lm = layoutManager
    if (lm is LinearLayoutManager) {
        attachLoadMoreListener {
            val lastVisibleItemIndex = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            if (lastVisibleItemIndex > (adapter?.itemCount ?: 0) - threshold) {
                onLoadMore()
            }
        }
    } else if (lm is StaggeredGridLayoutManager) {
        // The positions array is allocated once with the current span count and reused by every
        // check.
        val lastPositions = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
        attachLoadMoreListener {
            (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(lastPositions)

            // The furthest position across all spans is compared.
            if ((lastPositions.maxOrNull() ?: RecyclerView.NO_POSITION) > (adapter?.itemCount ?: 0) - threshold) {
                onLoadMore()
            }
        }
    } else {
        // Other layout managers get no listener at all, and the exception goes to the crash
        // reporter's failsafe instead of being thrown.
        RxCrashReporterInstance.crashReporter.failsafe(IllegalArgumentException("attachLoadMoreListener does not support $layoutManager"))
    }
}

/**
 * checkLoadMore runs after every kind of adapter change as well as after each scroll callback, so
 * it also fires when the data changes without any scrolling.
 */
fun RecyclerView.attachLoadMoreListener(checkLoadMore: () -> Unit) {

    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            checkLoadMore()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkLoadMore()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            checkLoadMore()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkLoadMore()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            checkLoadMore()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            checkLoadMore()
        }
    })

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkLoadMore()
        }
    })
}

fun RecyclerView.findFirstVisibleItemPosition(percentageVisible: Double) = findVisibleItemWithPercentage(percentageVisible, false)
fun RecyclerView.findLastVisibleItemPosition(percentageVisible: Double) = findVisibleItemWithPercentage(percentageVisible, true)

/**
 * Throws if the layout manager is null or not linear. A child ending above the RecyclerView's
 * bottom is measured as child bottom minus view top, and otherwise as view bottom minus child top.
 * For example, with the view spanning 0 to 1000 and a 200px child starting at 900, the visible
 * part is 100, and 100 / 200 = 0.5. The method returns the first position in walk order that meets
 * the fraction, or NO_POSITION if none does.
 */
fun RecyclerView.findVisibleItemWithPercentage(percentageVisible: Double, startFromEnd: Boolean): Int {

    val layoutManager = layoutManager!!
    val linearLayoutManager = layoutManager as LinearLayoutManager

    val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
    val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

    // Both the backward and the forward range include both ends.
    val range = if (startFromEnd) lastVisibleItem downTo firstVisibleItem else firstVisibleItem..lastVisibleItem

    val screenRect = Rect()
    getGlobalVisibleRect(screenRect)
    for (i in range) {
        // Positions without a laid-out view are skipped.
        val holder = linearLayoutManager.findViewByPosition(i) ?: continue
        val rectV = Rect()
        holder.getGlobalVisibleRect(rectV)
        val bottom = if (rectV.bottom < screenRect.bottom) {
            rectV.bottom - screenRect.top
        } else {
            screenRect.bottom - rectV.top
        }

        if (bottom.toDouble() / holder.height >= percentageVisible) return i
    }

    return RecyclerView.NO_POSITION
}
