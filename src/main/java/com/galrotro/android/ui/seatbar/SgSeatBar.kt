/*
 * A bottom bar view that slides up from below its resting place, shows a message for a while, then
 * shrinks to a compact collapsed layout. The public show and hide calls push requests into a
 * relay. While the view is attached, that relay is deduplicated, paired with the latest expanded
 * or collapsed state, and handled on the main thread. Each request posts an animation that first
 * calls cancelAnimation, which also signals the cancellation relay that every smartTimer is built
 * with. Expanding and collapsing swap between four ConstraintSets captured during init, animated
 * with a ChangeBounds transition.
 */
package com.galrotro.android.ui.seatbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.rx.util.smartDisposeForScope
import com.galrotro.android.ui.R
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.ViewScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

open class SgSeatBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A BehaviorRelay keeps the last request, so a show or hide made before attachment is replayed
     * once onAttachedToWindow subscribes.
     */
    private val showRequests = BehaviorRelay.create<RevealState>()
    /**
     * Starts as Expanded because the inflated layout is the expanded one. updateState reads this
     * to skip a transition into the state it already records.
     */
    private val viewState = BehaviorRelay.createDefault<ViewState>(ViewState.Expanded)

    /**
     * Emits once per cancelAnimation call and is passed to every smartTimer.
     */
    private val animationCancelled = PublishRelay.create<Unit>()

    var enterInterpolator: Interpolator = OvershootInterpolator()
    var exitInterpolator: Interpolator = AnticipateInterpolator()

    var collapseInterpolator: Interpolator = AccelerateInterpolator()
    /**
     * Used as the TransitionSet duration in updateState, so it is in milliseconds.
     */
    var collapseDuration: Long = 250

    /**
     * Whether the SeatBar has transitioned from the initial 'hidden' state to either of the 'visible' states.
     */
    @Volatile
    var hasShown: Boolean = false

    /**
     * Each setter pushes the value straight into the child views, which exist because init
     * inflates the layout before applying attributes.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            findViewById<ImageView>(R.id.seatBarIcon).setImageDrawable(value)
        }

    var defaultText: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.seatBarText).text = value
        }

    /**
     * Null falls back to the brand primary colour instead of leaving the card unchanged.
     */
    var backgroundColor: Int? = null
        set(value) {
            field = value
            findViewById<CardView>(R.id.seatBarBackground).setCardBackgroundColor(
                value ?: context.getColorCompat(R.color.sg_brand_main_primary)
            )
        }

    /**
     * Unlike backgroundColor, null leaves the current text colour as it is.
     */
    var textColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                findViewById<TextView>(R.id.seatBarText).setTextColor(value)
            }
        }

    /**
     * The two outer sets are applied to this view and the two inner sets to
     * seatBarInnerConstraints. Expanded is cloned from the live inflated children, the others from
     * layout resources.
     */
    internal val outerExpandedConstraints: ConstraintSet
    internal val outerExpandedInnerConstraints: ConstraintSet
    internal val outerCollapsedConstraints: ConstraintSet
    internal val outerCollapsedInnerConstraints: ConstraintSet

    init {
        // This must run first: the property setters below call findViewById, and clone(this) needs
        // the inflated children to read their constraints.
        inflate(context, R.layout.sg_seat_bar_initial_state, this)

        // Start hidden, but not gone
        visibility = View.INVISIBLE

        if (attrs != null) {
            // getColor is given defaults here, so when attrs are present neither colour ends up
            // null.
            context.obtainStyledAttributes(attrs, R.styleable.SgSeatBar)
                .apply {
                    icon = getDrawableCompat(R.styleable.SgSeatBar_sgIcon, context)
                    defaultText = getString(R.styleable.SgSeatBar_sgText)
                    backgroundColor = getColor(
                        R.styleable.SgSeatBar_sgBackgroundColor,
                        ContextCompat.getColor(context, R.color.sg_brand_main_primary)
                    )
                    textColor = getColor(
                        R.styleable.SgSeatBar_sgTextColor,
                        ContextCompat.getColor(context, R.color.sg_white)
                    )
                }
                .recycle()
        }

        // Set the default constraint set as what we have inflated
        outerExpandedConstraints = ConstraintSet().apply {
            clone(this@SgSeatBar)
        }

        outerExpandedInnerConstraints = ConstraintSet().apply {
            clone(context, R.layout.sg_seat_bar_inner_initial_state)
        }

        outerCollapsedConstraints = ConstraintSet().apply {
            clone(context, R.layout.sg_seat_bar_collapsed_state)
        }

        outerCollapsedInnerConstraints = ConstraintSet().apply {
            clone(context, R.layout.sg_seat_bar_inner_collapsed_state)
        }
    }

    /**
     * Clicks are routed to the card, so taps on this layout outside the card do nothing.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        findViewById<CardView>(R.id.seatBarBackground).setOnClickListener(listener)
    }

    /**
     * A new subscription is made on each attach and bound to the view scope through AutoDispose.
     * Because showRequests is a BehaviorRelay, re-attaching replays the last request after
     * hideImmediate.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (layoutParams as? CoordinatorLayout.LayoutParams)?.let { layoutParams ->
            // Dodge views inset at the bottom edge
            layoutParams.dodgeInsetEdges = Gravity.BOTTOM
        }

        // Ensure the view starts hidden at the bottom
        hideImmediate()

        // React to show and hide requests
        showRequests
            // Duplicates might slip by us without taking this step
            .distinctUntilChanged()
            // Include the current view state
            .withLatestFrom(viewState)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe {
                // The state is sampled when the request arrives, not when the posted animation
                // later runs.
                val showRequest = it.first
                val currentViewState = it.second

                when (showRequest) {
                    is RevealState.Show -> animateShow(showRequest, currentViewState)
                    is RevealState.Hide -> animateHidden(showRequest.temporarily)
                }
            }
    }

    /**
     * length is how long the bar stays expanded before collapsing. The default is 3 seconds.
     */
    fun show(
        text: String? = null,
        length: Long = 3,
        timeUnit: TimeUnit = TimeUnit.SECONDS,
    ) {
        showRequests.accept(RevealState.Show(text, length, timeUnit))
    }

    fun hide() {
        // Always non-temporary, so the hide animation ends with the view GONE. Two hide calls in a
        // row are equal data objects and the second is dropped by distinctUntilChanged.
        showRequests.accept(RevealState.Hide())
    }

    private fun hideImmediate() {
        post {
            // Posting lets layout finish, so height is measured. An offset equal to the height
            // puts the bar just past its own bottom edge.
            translationY = height.toFloat() // Offscreen
        }
    }

    private fun animateShow(showState: RevealState.Show, currentViewState: ViewState) {
        // cancelAnimation runs first so a pending collapse timer from an earlier show is ended
        // before the new animation starts.
        post {
            cancelAnimation()

            showState.text?.let {
                findViewById<TextView>(R.id.seatBarText).text = it
            }

            // Animates from whatever offset the bar currently has, offscreen or part way through a
            // hide.
            animate()
                // Reset back to the start
                .translationY(0f)
                // Animate using the given interpolator
                .setInterpolator(enterInterpolator)
                // Hook to execute code at the very start
                .withStartAction {
                    visibility = View.VISIBLE
                }
                .withEndAction {
                    // Skip if the view was detached before the animation ended
                    if (!ViewCompat.isAttachedToWindow(this@SgSeatBar)) return@withEndAction

                    // The view has now been shown
                    hasShown = true

                    // Text is cleared on every collapse, so it is only non-blank here if this
                    // request carried new text. For example, show("Hi") while collapsed runs
                    // expand(0), applying the expanded constraints at once, then collapses 3
                    // seconds later. With blank text the else branch calls collapse, which is a
                    // no-op if already collapsed.
                    if (
                        currentViewState == ViewState.Collapsed &&
                        !findViewById<TextView>(R.id.seatBarText).text.isNullOrBlank()
                    ) {
                        // If the current state was collapsed but the text has been updated, transition back to expanded
                        expand(0, TimeUnit.SECONDS)

                        // Wait for the length, then collapse
                        smartTimer(showState.length, showState.timeUnit)
                            .subscribe({
                                // A timer is used because collapse with a delay would return
                                // early, since viewState was just set to Expanded.
                                collapseImmediate()
                            }, { })
                    } else {
                        // Wait for the length, then collapse
                        collapse(showState.length, showState.timeUnit)
                    }
                }
                .start()
        }
    }

    internal fun collapseImmediate() {
        collapse(0, TimeUnit.SECONDS)
    }

    /**
     * temporarily chooses between INVISIBLE, which keeps the layout space, and GONE, which removes
     * it.
     */
    private fun animateHidden(temporarily: Boolean) {
        post {
            cancelAnimation()

            animate()
                // Offscreen
                .translationY(height.toFloat())
                // Animate using the given interpolator
                .setInterpolator(exitInterpolator)
                .withEndAction {
                    // Skip if the view was detached before the animation ended
                    if (!ViewCompat.isAttachedToWindow(this@SgSeatBar)) return@withEndAction

                    if (temporarily) {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                .start()
        }
    }

    /**
     * Transitions to the expanded state after the given delay
     */
    internal fun expand(delay: Long, timeUnit: TimeUnit) {
        updateState(true, delay, timeUnit)
    }

    /**
     * Collapses after the given delay
     */
    internal fun collapse(delay: Long, timeUnit: TimeUnit) {
        updateState(false, delay, timeUnit)
    }

    private fun updateState(shouldExpand: Boolean, delay: Long, timeUnit: TimeUnit) {
        // If we're already in the given state, do nothing
        if (
            (!shouldExpand && viewState.value == ViewState.Collapsed) ||
            (shouldExpand && viewState.value == ViewState.Expanded)
        ) {
            return
        }

        // beginDelayedTransition must come before applyTo so ChangeBounds records the starting
        // bounds to animate from.
        val action = {
            TransitionManager.beginDelayedTransition(
                this@SgSeatBar,
                object : TransitionSet() {
                    init {
                        // Run the transitions together
                        ordering = ORDERING_TOGETHER

                        // Animate the changes in bounds
                        addTransition(ChangeBounds())

                        // Duration
                        duration = collapseDuration

                        // Interpolator
                        interpolator = collapseInterpolator
                    }
                }
            )

            // Update the constraints
            if (shouldExpand) {
                outerExpandedConstraints.applyTo(this@SgSeatBar)
            } else {
                outerCollapsedConstraints.applyTo(this@SgSeatBar)
            }

            // Update the inner constraints
            if (shouldExpand) {
                outerExpandedInnerConstraints.applyTo(findViewById(R.id.seatBarInnerConstraints))
            } else {
                outerCollapsedInnerConstraints.applyTo(findViewById(R.id.seatBarInnerConstraints))
            }

            // Clear the text
            if (!shouldExpand) {
                // Clearing the text on collapse is what animateShow later checks to decide whether
                // to re-expand.
                findViewById<TextView>(R.id.seatBarText).text = null
            }
        }

        // A zero delay runs the transition synchronously on the calling thread. Otherwise it runs
        // when the timer fires, and timer errors are ignored.
        if (delay == 0L) {
            action()
        } else {
            smartTimer(delay, timeUnit)
                // This is where we actually perform the transition
                .subscribe({ action() }, { })
        }

        // Published before a delayed action has run, so the recorded state can lead the visible
        // layout.
        viewState.accept(if (shouldExpand) ViewState.Expanded else ViewState.Collapsed)
    }

    /**
     * Clears any view Animation and then notifies every smartTimer created with
     * animationCancelled.
     */
    internal fun cancelAnimation() {
        animation?.cancel()
        clearAnimation()

        animationCancelled.accept(Unit)
    }

    /**
     * Observable.timer emits a single value after the delay. smartDisposeForScope receives both
     * the cancellation relay and the view scope.
     */
    internal fun smartTimer(delay: Long, timeUnit: TimeUnit): ObservableSubscribeProxy<Long> {
        return Observable.timer(delay, timeUnit)
            .smartDisposeForScope(animationCancelled, ViewScopeProvider.from(this))
    }

    companion object {
        /**
         * Data classes give value equality, which lets distinctUntilChanged drop a repeat of an
         * identical show, such as the same text, length and unit twice.
         */
        private sealed class RevealState {
            data class Show(
                val text: String?,
                val length: Long,
                val timeUnit: TimeUnit,
            ) : RevealState()

            data class Hide(
                val temporarily: Boolean = false
            ) : RevealState()
        }

        /**
         * Singleton objects, so the comparisons in updateState are identity checks.
         */
        private sealed class ViewState {
            object Expanded : ViewState()
            object Collapsed : ViewState()
        }
    }
}
