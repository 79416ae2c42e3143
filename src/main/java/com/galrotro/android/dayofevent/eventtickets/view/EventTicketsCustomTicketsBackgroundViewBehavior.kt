/*
 * Keeps a custom tickets background view in step with a sibling RecyclerView's scrolling inside a
 * CoordinatorLayout. `layoutDependsOn` hooks the RecyclerView in three ways. Vertical offsets from
 * its `GridLayoutManagerExactVerticalOffset` go into `totalY`, whose setter copies them to the
 * child's `scrollY`. Slant values go to the child's `drawSlant`. A scroll listener throttles the
 * child's sensor updates while scrolling. `onLayoutChild` records the child weakly, so any update
 * that arrives before the first layout finds no child and is dropped. `totalY` is carried across
 * state save and restore in `SavedState`.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.ui.utilities.RecyclerViewStartStopScrollListener
import java.lang.ref.WeakReference

/**
 * The `(Context, AttributeSet)` constructor is the one CoordinatorLayout uses when a behavior is
 * named in a `layout_behavior` attribute.
 */
@Suppress("UNUSED")
internal class EventTicketsCustomTicketsBackgroundViewBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<EventTicketsBackgroundCustomTicketsView>(context, attrs) {

    /**
     * Weak references keep the behavior from holding on to views. This one is null until
     * `onLayoutChild` first runs.
     */
    private var childRef: WeakReference<EventTicketsBackgroundCustomTicketsView>? = null

    private var dependencyRef: WeakReference<RecyclerView>? = null

    /**
     * Every assignment, whether from a layout-manager update or a state restore, is mirrored into
     * the child's `scrollY`. For example, a reported offset of 240 sets `totalY` to 240 and
     * `scrollY` to 240.
     */
    private var totalY = 0
        set(value) {
            field = value
            childRef?.get()?.let {
                it.scrollY = value
            }
        }

    /**
     * Sensor updates are slowed (`true`) when scrolling starts and restored (`false`) when it
     * stops.
     */
    private val recyclerScrollListener = object : RecyclerViewStartStopScrollListener() {
        override fun onScrollingStopped() {
            childRef?.get()?.slowDownSensorUpdates(false)
        }

        override fun onScrollingStarted() {
            childRef?.get()?.slowDownSensorUpdates(true)
        }

        // RecyclerView also calls this with `dx` and `dy` of 0 after a layout changes the visible
        // range, so the recompute runs then too.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManagerExactVerticalOffset
            layoutManager.updateScrollAndSlant()
        }
    }

    override fun onSaveInstanceState(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView
    ): Parcelable {
        val superState = super.onSaveInstanceState(parent, child)
        // Parcels the parent state together with `totalY`, so the background offset survives state
        // restore.
        return SavedState(superState!!, totalY)
    }

    override fun onRestoreInstanceState(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView,
        state: Parcelable
    ) {
        // Only a `SavedState` written by `onSaveInstanceState` is expected here. Any other type
        // throws a `ClassCastException`.
        state as SavedState
        super.onRestoreInstanceState(parent, child, state.superState)
        totalY = state.totalY
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView,
        dependency: View
    ): Boolean {
        // Any RecyclerView sibling counts as a dependency. Listeners are only wired when its
        // layout manager is the offset-tracking type.
        if (dependency is RecyclerView) {
            val layoutManager = dependency.layoutManager
            if (layoutManager is GridLayoutManagerExactVerticalOffset) {
                // Both listener assignments replace any earlier ones, so repeated calls leave a
                // single pair in place.
                layoutManager.scrollUpdateListener = {
                    totalY = it
                }

                layoutManager.slantUpdateListener = {
                    childRef?.get()?.drawSlant(it)
                }
            }

            dependencyRef = WeakReference(dependency)

            // CoordinatorLayout may call `layoutDependsOn` many times. Removing before adding
            // keeps exactly one registration of the scroll listener.
            dependency.removeOnScrollListener(recyclerScrollListener)
            dependency.addOnScrollListener(recyclerScrollListener)

            return true
        }

        return false
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView,
        layoutDirection: Int
    ): Boolean {
        // Default behavior
        parent.onLayoutChild(child, layoutDirection)

        // The CoordinatorLayout still does the actual layout; this only records the child for
        // later scroll and slant updates.
        childRef = WeakReference(child)

        // Returning `true` tells the CoordinatorLayout the child has been laid out and must not be
        // laid out again.
        return true
    }

    companion object {

        /**
         * The parcel layout is the superclass state followed by one int. Reads in the parcel
         * constructor must follow that same order.
         */
        private class SavedState : AbsSavedState {

            val totalY: Int

            private constructor(parcel: Parcel) : super(parcel) {
                totalY = parcel.readInt()
            }

            constructor(parcelable: Parcelable, totalY: Int) : super(parcelable) {
                this.totalY = totalY
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                super.writeToParcel(out, flags)
                out.writeInt(totalY)
            }

            override fun describeContents(): Int = 0

            /**
             * Naming the companion `CREATOR` exposes the static `CREATOR` field that Android looks
             * up when unparceling.
             */
            companion object CREATOR : Parcelable.Creator<SavedState> {

                override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
