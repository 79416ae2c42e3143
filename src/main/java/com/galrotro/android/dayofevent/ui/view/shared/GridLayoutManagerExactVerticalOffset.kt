package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.ui.utilities.dpToPx

/**
 * A GridLayoutManager which tracks the exact vertical scroll offset and reports the
 * position of the view at `slantIndexProvider`.
 */
class GridLayoutManagerExactVerticalOffset(
    context: Context,
    spanCount: Int = 1,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false,
    private val slantIndexProvider: () -> Int,
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

  /**
   * Invoked when the scroll position changes
   */
  var scrollUpdateListener: ((scrollY: Int) -> Unit)? = null

  /**
   * Invoked when the slant position changes.
   * Provides the position of the view at [slantIndexProvider].
   */
  var slantUpdateListener: ((slantY: Int) -> Unit)? = null

  /**
   * Used as the reported slant center when the slant view is not laid out, placing that center
   * above the top edge.
   */
  private val halfSlantHeight = 20.dpToPx(context)

  /**
   * Used for keeping track of the scrolled distance.
   */
  private var scrolledY = 0

  /**
   * Keeps the last known height per position. findViewByPosition returns null for positions that
   * are not laid out, so those positions need the cached value.
   */
  private val childPositionToHeight: MutableMap<Int, Int> = mutableMapOf()

  override fun onLayoutCompleted(state: RecyclerView.State) {
    super.onLayoutCompleted(state)
    // Scroll and slant are recomputed after every layout pass.
    updateScrollAndSlant()
  }

  /**
   * Only positions currently found update the cache. The others keep their old height or count as
   * 0 when summed.
   */
  private fun updateChildHeights(toPosition: Int) {
    for (i in 0 until toPosition) {
      findViewByPosition(i)?.let { view ->
        childPositionToHeight[i] = view.height
      }
    }
  }

  fun updateScrollAndSlant() {
    if (childCount == 0) {
      // Scrolling and slanting triggered by child layout, no children == no work to do
      return
    }

    getViewToSlantUnder()?.also { viewToSlantUnder ->
      val scroll = getHeightOfChildrenAboveSlant() - viewToSlantUnder.top
      updateScroll(scroll)
      // This equals the summed heights plus half the slant view's height, a content-space
      // position. Example: 500 + 80 / 2 = 540.
      updateSlant(scrolledY + viewToSlantUnder.top + viewToSlantUnder.height / 2)
    } ?: run {
      // The last known scroll value is re-sent unchanged.
      updateScroll(scrolledY)
      updateSlant(-halfSlantHeight)
    }
  }

  fun getViewToSlantUnder(): View? {
    return findViewByPosition(slantIndexProvider())
  }

  /**
   * This method assumes that we have calculated heights for all children
   */
  fun getHeightOfChildrenAboveSlant(fromPosition: Int = 0): Int {
    var distance = 0

    val toPosition = slantIndexProvider()
    updateChildHeights(toPosition)
    (fromPosition until toPosition).forEach { i ->
      distance += childPositionToHeight[i] ?: 0
    }

    return distance
  }

  private fun updateSlant(slantCenterY: Int) {
    slantUpdateListener?.invoke(slantCenterY)
  }

  private fun updateScroll(scrollY: Int) {
    scrolledY = scrollY
    scrollUpdateListener?.invoke(scrolledY)
  }

}
