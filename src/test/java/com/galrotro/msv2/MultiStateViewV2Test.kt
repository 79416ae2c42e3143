/*
 * Exercises the view that layers inflated state layouts over one content child, switching states
 * by alpha and checking which view is on top. Each test adds the content child, then calls
 * onFinishInflate itself, as XML inflation would, before any transition. Framework list-item
 * layouts serve as the loading and error layouts.
 */
package com.galrotro.msv2

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MultiStateViewV2Test {
    /**
     * Exposes the protected onFinishInflate so a view built in code can finish its setup after its
     * child is added.
     */
    private class InflatedMsv(context: Context) : MultiStateViewV2(context) {
        fun finishInflate() = onFinishInflate()
    }

    @Test
    fun switchesBetweenStatesAndBackToContent() {
        val context = RuntimeEnvironment.getApplication()
        val msv = InflatedMsv(context)
        val content = View(context)
        msv.addView(content)
        msv.finishInflate()
        val loading = android.R.layout.simple_list_item_1
        val error = android.R.layout.simple_list_item_2

        msv.warmUp(loading)
        msv.transitionTo(loading)
        // Runs posted main-looper work so the transition completes before the views are checked.
        ShadowLooper.idleMainLooper()
        val loadingView = msv.getOrInflateView<View>(loading)
        assertSame(loadingView, msv.viewOnTop)
        assertEquals(0f, content.alpha)
        assertFalse(msv.isShowingContent)

        msv.transitionTo(error)
        // There is no idle here: switching from one state to another takes effect at once and
        // hides the loading view.
        assertSame(msv.getOrInflateView<View>(error), msv.viewOnTop)
        assertEquals(0f, loadingView.alpha)

        // resetToContent brings the content back to full alpha and hides the last state.
        msv.resetToContent()
        assertTrue(msv.isShowingContent)
        assertEquals(1f, content.alpha)
        assertEquals(0f, msv.getOrInflateView<View>(error).alpha)
    }

    @Test
    fun aStateThatTakesNoTapsKeepsThemFromTheHiddenContent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val msv = InflatedMsv(activity)
        var taps = 0
        msv.addView(View(activity).apply { setOnClickListener { taps++ } })
        msv.finishInflate()
        // The loading state (a plain text) is shown before the screen's first layout.
        msv.transitionTo(android.R.layout.simple_list_item_1)
        // The state is set before setContentView, so the view is attached and laid out already
        // showing it.
        activity.setContentView(msv)
        ShadowLooper.idleMainLooper()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down followed by an up at (10, 10) would count as a click on the content if the
            // touches passed through.
            msv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        }
        ShadowLooper.idleMainLooper()
        // The plain text state takes no taps itself, yet the content beneath must still not
        // receive them.
        assertEquals(0, taps)
    }
}
