/*
 * Swipe-to-refresh layout that sends every pull through a rate limiter built from the callback
 * given to setListener. For a pull the limiter rejects as too soon, the spinner is left showing
 * and turned off two seconds later.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galrotro.android.utilities.RateLimiter
import com.galrotro.android.utilities.rateLimit

import rx.functions.Action0

class RateLimitedSwipeRefreshLayout : SwipeRefreshLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        super.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {

            override fun onRefresh() {

                // Until setListener is called, rateLimiter is null and a pull runs nothing.
                // Removing before posting keeps at most one pending cancel, so each new too-soon
                // pull restarts the two-second wait.
                this@RateLimitedSwipeRefreshLayout.rateLimiter?.execute(onExecuteTooSoon = {

                    this@RateLimitedSwipeRefreshLayout.removeCallbacks(cancelRunnable)
                    this@RateLimitedSwipeRefreshLayout.postDelayed(cancelRunnable, fakeRefreshDelay)
                })
            }
        })
    }

    private var rateLimiter: RateLimiter? = null
    private val fakeRefreshDelay = 2_000L
    // a single Runnable instance, so removeCallbacks can cancel the pending post
    private val cancelRunnable = Runnable { this.isRefreshing = false }

    fun setListener(onValidRefresh: Action0): Unit = this.setListener { onValidRefresh.call() }
    fun setListener(onValidRefresh: () -> Unit) {

        this.rateLimiter = onValidRefresh.rateLimit()
    }

    /**
     * Throws so that the internal listener installed through super in the constructor cannot be
     * replaced.
     */
    override fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) = throw IllegalAccessError("Use RateLimitedSwipeRefreshLayout.setListener() instead")
}
