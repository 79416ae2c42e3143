package com.galrotro.msv2

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.transition.TransitionManager

import com.jakewharton.rxrelay.PublishRelay

import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * A widget extending FrameLayout which allows transitions between multiple
 * child views, with a collection of child views being known as *states*. The
 * original child of this view (e.g. the content to be shown) is known as the *content* state.
 *
 * A warmed up view is inflated in the background via its layout id. The views are
 * cached in a HashMap whose key is the view's registered id and whose value is a
 * holder that inflates the view and keeps it until it is needed.
 */
open class MultiStateViewV2 : FrameLayout {
  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context,
      attrs, defStyle)

  private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

  private val viewCache = HashMap<String, InternalViewHolder<*>>()
  private var contentView: View? = null

  var resetToContentListener: ResetToContentListener? = null

  /**
   * @return Whether this view is currently showing the content state.
   */
  var isShowingContent = false

  private val viewAtFrontRelay: PublishRelay<Int> = PublishRelay.create()

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
      context, attrs, defStyleAttr, defStyleRes)

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Only one child from XML is allowed; it becomes the content state, and with none, contentView
    // is null and resetToContent hides every child.
    if (childCount > 1) {
      throw InflateException("this view does not support more than one child")
    }
    contentView = if (childCount == 1) getChildAt(0) else null
  }

  /**
   * Warm up (inflate in the background) a custom view to be shown at a later time
   *
   * @param id  Layout resource ID to inflate.
   */
  fun warmUp(@LayoutRes id: Int) {
    warmUp<View>(id, null)
  }

  /**
   * Warm up (inflate in the background) a custom view to be shown at a later time
   *
   * @param id  Layout resource ID to inflate.
   * @param listener Optional listener used to notify callers about events.
   */
  fun <ViewType : View> warmUp(@LayoutRes id: Int, listener: ViewListener<in ViewType>?) {
    val viewHolder = ResourceViewHolder(id, listener)
    // Optimistically kick off an inflate
    viewHolder.inflateInBackground(layoutInflater, this)
    // Keys are the decimal string of the layout id, so layout 2131 becomes "2131"; warming up the
    // same id again replaces the holder and starts a new inflate.
    viewCache[id.toString()] = viewHolder
  }

  /**
   * Returns the last top visible view (VISIBLE)
   * @return The top visible view.
   */
  @Suppress("MemberVisibilityCanBePrivate")
  val viewOnTop: View?
    get() = (childCount - 1 downTo 0).map { getChildAt(it) }.firstOrNull { it.visibility == View.VISIBLE }

  /**
   * @return An inflated view for the given resource layout.
   * If the resource layout is not cached, the view
   * is inflated before being returned.
   */
  fun <ViewType : View> getOrInflateView(
    @LayoutRes layoutId: Int,
    listener: ViewListener<in ViewType>? = null
  ): ViewType {
    val idString = layoutId.toString()

    // Only the first registration keeps its listener; a listener passed in later calls for the
    // same id is ignored.
    if (!viewCache.containsKey(idString)) {
      viewCache[idString] = ResourceViewHolder(layoutId, listener)
    }

    val cachedView = viewCache[idString]!!
    @Suppress("UNCHECKED_CAST")
    return cachedView.getOrInflateView(layoutInflater, this) as ViewType
  }

  /**
   * Runs onBeforeShown again for already inflated views; unknown or not yet inflated ids are
   * skipped.
   */
  fun rebind(vararg layoutIds: Int) {
    layoutIds.map { it.toString() }.map { viewCache[it] }.forEach { holder ->
      if (holder != null) {
        val view = holder.view
        if (view != null) {
          holder.onBeforeShown(view)
        }
      }
    }
  }

  /**
   * Animate to the given layouts via MsvBaseTransition. All other child views,
   * including the default content view, are hidden.
   * @param layoutIds Resource ID of layout you want the MultiStateViewV2 to show.
   */
  fun transitionTo(vararg layoutIds: Int) {
    transitionTo(false, MsvBaseTransition(), *layoutIds)
  }

  /**
   * Animate to the given layouts via MsvBaseTransition. All other child views,
   * including the default content view, are hidden.
   * @param viewIds Custom IDs for the views to display
   */
  fun transitionTo(vararg viewIds: String) {
    transitionTo(MsvBaseTransition(), *viewIds)
  }

  /**
   * Animate to the given layouts via MsvBaseTransition. All other child views are
   * hidden; the default content view stays visible only if [showContent] is true.
   * @param layoutIds The layout view IDs you want the MultiStateViewV2 to show.
   * @param transition The transition to use to shown the layouts.
   */
  fun transitionTo(showContent: Boolean, transition: MsvBaseTransition, vararg layoutIds: Int) {
    // first make sure all the layouts are inflated
    val views = layoutIds.map { getOrInflateView<View>(it) }
    transitionTo(showContent, transition, *views.toTypedArray())
  }

  /**
   * Animate to the given layouts via MsvBaseTransition. All other child views,
   * including the default content view, are hidden.
   * @param transition The transition to use to shown the layouts.
   * @param viewIds The ids of the views you want the MultiStateViewV2 to show.
   */
  fun transitionTo(
    transition: MsvBaseTransition,
    vararg viewIds: String
  ) {
    transitionTo(false, transition, *viewIds)
  }

  /**
   * Animate to the given layouts via MsvBaseTransition. All other child views are
   * hidden; the default content view stays visible only if [showContent] is true.
   * @param transition The transition to use to shown the layouts.
   * @param viewIds The ids of the views you want the MultiStateViewV2 to show.
   */
  fun transitionTo(
    showContent: Boolean,
    transition: MsvBaseTransition,
    vararg viewIds: String
  ) {
    val views = viewIds.map {
      // String ids must already be in the cache, for example the string form of a warmed-up layout
      // id.
      viewCache[it]?.getOrInflateView(layoutInflater, this)
        ?: throw IllegalStateException("transitionTo() was called for custom ID $it which has not been registered")
    }
    transitionTo(showContent, transition, *views.toTypedArray())
  }

  /**
   * Animate away from the current transition to the default content view.
   */
  fun resetToContent() {
    // transitionTo sets isShowingContent to false, so it is set to true only after it returns.
    transitionTo(contentView)
    resetToContentListener?.onResetToContent(contentView)
    isShowingContent = true
  }

  /**
   * Animate to the given views via MsvBaseTransition. All other child views are hidden.
   * @param views The layout views you want the MultiStateViewV2 to show.
   */
  private fun transitionTo(vararg views: View?) {
    transitionTo(false, MsvBaseTransition(), *views)
  }

  /**
   * Animate to the given views via MsvBaseTransition. All other child views are
   * hidden; the default content view stays visible only if [showContent] is true.
   * @param views The layout views you want the MultiStateViewV2 to show.
   * @param transition The transition to use to shown the layouts.
   */
  private fun transitionTo(
    showContent: Boolean,
    transition: MsvBaseTransition,
    vararg views: View?
  ) {
    isShowingContent = showContent

    // Callbacks reach only views that have a cached holder; the content view gets none.
    transition.setListeners(
      {
        viewCache
          .values
          .firstOrNull { cached -> cached.view == it }
          ?.onBeforeShown(it)
      },
      {
        viewCache
          .values
          .firstOrNull { cached -> cached.view == it }
          ?.onAfterHidden(it)
      })

    // Finish any running transition first, so the new one captures the settled state rather than a
    // half-animated one.
    TransitionManager.endTransitions(this)
    // This must come before the alpha and visibility changes below, or they are applied without
    // animation.
    TransitionManager.beginDelayedTransition(this, transition)

    // toMutableSet keeps argument order and drops duplicates; a null contentView may be added but
    // is skipped below.
    val viewsToKeepVisible = views.toMutableSet()
    if (showContent) {
      viewsToKeepVisible.add(contentView)
    }

    val childViews = (0 until childCount).map { getChildAt(it) }
    // Hidden children stay attached; INVISIBLE keeps them from taking taps, and a fade out shows
    // them again until it ends.
    val viewsToHide = childViews.filter { it !in viewsToKeepVisible }
    // Hide all the non matching layouts
    viewsToHide.forEach { it.alpha = 0f; it.visibility = View.INVISIBLE }

    // Each view is brought to front in turn, so the last one ends up topmost; with showContent,
    // the content view is added last and lands on top.
    for (view in viewsToKeepVisible) {
      if (view != null) {
        if (indexOfChild(view) == -1) {
          // Holder views are inflated with attachToRoot false, so they join the hierarchy here on
          // first show.
          addView(view, 0)
        }
        // always keep in mind that the ViewGroup childIndex 0 corresponds to Z 0
        // (e.g the lower it is the lower it is on the z stack).
        bringChildToFront(view)

        passToRelay(view)

        view.visibility = View.VISIBLE
        view.alpha = 1f
      }
    }
  }

  private fun passToRelay(view: View?) {
    // Look up the holder of the view and publish its id
    Single.fromCallable {
      viewCache.values.firstOrNull {
        view == it.view
      }
    }
      .flatMap {
        if (it != null) {
          Single.just(it.id)
        } else {
          // Views with no holder, such as the content view, fail here, and the empty error handler
          // drops them, so nothing is published.
          Single.error(NoSuchElementException("Couldn't find view in cache"))
        }
      }
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
          {
            // Publishes the layout id of each cached view brought to front.
            viewAtFrontRelay.call(it as Int)
          },
          { }
      )
  }

  /**
   * Base interface for generic [MultiStateViewV2] event listeners. This is extended
   * to provide specific callbacks to certain events such as whenever a custom view
   * is to be shown. Listeners are invoked on the main thread.
   *
   * @see [InternalViewHolder.inflate]
   */
  abstract class ViewListener<ViewType : View> {
    /**
     * Called when the given view is about to be shown via an animated
     * [transitionTo] call.
     *
     * @param view [View] that will be shown.
     */
    open fun onBeforeShown(view: ViewType) = Unit

    /**
     * Called when the given view has been hidden via an animated
     * [transitionTo] call.
     *
     * @param view [View] that will be hidden.
     */
    open fun onAfterHidden(view: ViewType) = Unit

    /**
     * Called when the given view has been inflated.
     *
     * @param view [View] that will be inflated
     */
    open fun onInflated(view: ViewType) = Unit
  }

  /**
   * Listener interface for reset to content observers.
   *
   * @see [resetToContent]
   */
  interface ResetToContentListener {
    /**
     * Called when a content reset has been requested from the hosting application.
     *
     * @param contentView The current [View].
     */
    fun onResetToContent(contentView: View?)
  }

  /**
   * This keeps track of the state of the view, whether
   * [.inflateInBackground] or [.getOrInflateView] has been invoked. This is used to keep
   * track of the views' state and error appropriately.
   */
  private abstract class InternalViewHolder<ViewType : View>(
    open val id: Int,
    listener: ViewListener<in ViewType>?
  ) {

    /**
     * The listener accepts a supertype of ViewType, so it is stored cast to the exact type for
     * calling.
     */
    @Suppress("UNCHECKED_CAST")
    val listener: ViewListener<ViewType>? = listener as ViewListener<ViewType>?

    private var subscription: Subscription? = null
    var view: ViewType? = null

    internal abstract fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup): ViewType

    fun getOrInflateView(layoutInflater: LayoutInflater, parent: ViewGroup): ViewType {
      return view ?: run {
        // A background inflate may still be running; unsubscribing keeps its result from replacing
        // the view inflated synchronously here.
        subscription?.unsubscribe()
        inflate(layoutInflater, parent).also {
          view = it
          listener?.onInflated(it)
        }
      }
    }

    fun inflateInBackground(layoutInflater: LayoutInflater, parent: ViewGroup) {
      if (subscription == null) {
        // Only the first call starts an inflate; later calls do nothing, even after the view
        // exists.
        subscription = Single.fromCallable { inflate(layoutInflater, parent) }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            {
              // A background-inflated view starts transparent and INVISIBLE, so it does not show
              // until transitionTo makes it VISIBLE with alpha 1.
              view = it
              view?.alpha = 0f
              view?.visibility = View.INVISIBLE
              listener?.onInflated(it)
            }, { logError() })
      }
    }

    internal open fun logError() = Unit

    @Suppress("UNCHECKED_CAST")
    fun onBeforeShown(view: View) {
      (listener as ViewListener<View>?)?.onBeforeShown(view)
    }

    @Suppress("UNCHECKED_CAST")
    fun onAfterHidden(view: View) {
      (listener as ViewListener<View>?)?.onAfterHidden(view)
    }
  }

  private class ResourceViewHolder<ViewType : View>(
    @param:LayoutRes override val id: Int,
    listener: ViewListener<in ViewType>?
  ) : InternalViewHolder<ViewType>(id, listener) {
    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup): ViewType {
      // The parent supplies layout params only; attachToRoot is false so transitionTo decides when
      // the view is added.
      @Suppress("UNCHECKED_CAST")
      return layoutInflater.inflate(id, parent, false) as ViewType
    }

    override fun logError() = Unit
  }

  companion object {
    /** Log tag.  */
    private val TAG = MultiStateViewV2::class.java.simpleName
  }
}
