/*
 * Positions and shows a hovering map overlay above whichever map item is currently on screen in a
 * bound RecyclerView. Binding schedules setup after a delay. Setup feeds scroll and adapter events
 * into relays, combines them into one stream that looks for the first MapWidgetView among the
 * visible rows, and tells the map controller whether the map has settled. Firing disposeTrigger on
 * unbind or rebind removes the old list's listeners and ends its streams. Every subscription also
 * ends at ON_DESTROY.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetHoverView
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView
import com.galrotro.android.ui.recyclerview.AnyChangeAdapterDataObserver
import com.galrotro.android.ui.utilities.getScreenDimens
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

class MapWidgetUiController(
  private val lifecycleOwner: LifecycleOwner,
  private val mapWidget: MapWidgetHoverView,
  private val mapController: MapWidgetController,
  private val buildEpoxyModels: () -> Unit
) {
  private var recyclerView: RecyclerView? = null
  /**
   * False while a transition runs, and set true one second after setup; each change also emits on
   * dataChange so visibility is recomputed.
   */
  private var readyToShow = false
  private val lm: LinearLayoutManager? get() = (recyclerView?.layoutManager as? LinearLayoutManager?)
  private val scrollStates = BehaviorRelay.create<Int>()
  private val scrollVelocity = BehaviorRelay.create<Int>()
  private val dataChange = BehaviorRelay.create<Unit>()
  /**
   * Ticks on animation frames after data settles, forcing a re-check even when no scroll or
   * adapter event arrives.
   */
  private val safetyNet = BehaviorRelay.create<Unit>()

  private val disposeTrigger = PublishRelay.create<Unit>()
  /**
   * Written by the combined stream and read through hasSettled().
   */
  private val hasSettled = AtomicBoolean(false)

  private fun setReadyToShow(value: Boolean) {
    readyToShow = value
    dataChange.accept(Unit)
  }

  fun bindTo(rv: RecyclerView) {
    if (recyclerView != null) {
      // Fired before replacing the list so the listeners registered on the previous list are
      // removed.
      disposeTrigger.accept(Unit)
    }
    recyclerView = rv
    // Setup runs 400 ms after binding. Unbinding, rebinding or ON_DESTROY before then cancels it.
    Observable.timer(400, TimeUnit.MILLISECONDS)
      .takeUntil(disposeTrigger)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext {
        setup()
      }
      .autoDispose()
      .subscribe()
  }

  fun unbind() {
    recyclerView = null
    disposeTrigger.accept(Unit)
  }

  fun bindIfNotAlready(recyclerView: RecyclerView) {
    // Binding the same instance again is skipped, since bindTo would cancel and restart its setup.
    if (this.recyclerView == null || this.recyclerView != recyclerView) {
      bindTo(recyclerView)
    }
  }

  fun isTransitioning(isTransitioning: Boolean) = setReadyToShow(!isTransitioning)

  @SuppressLint("CheckResult")
  fun setup() {
    // This timer is ended only by ON_DESTROY, not by disposeTrigger.
    Observable.timer(1, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext {
        setReadyToShow(true)
      }
      .autoDispose()
      .subscribe()

    val scrollListener = object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        scrollStates.accept(newState)
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollVelocity.accept(dy)
      }
    }
    // The list and adapter are captured now so teardown removes the listeners from these instances
    // even after recyclerView is reassigned.
    val boundRv = recyclerView
    boundRv?.addOnScrollListener(scrollListener)

    val boundAdapter = recyclerView?.adapter
    val dataObserver = object : AnyChangeAdapterDataObserver() {
      override fun onAnyChange() {
        dataChange.accept(Unit)
      }
    }
    boundAdapter?.registerAdapterDataObserver(dataObserver)

    // take(1) runs this teardown once, on the next unbind or rebind.
    disposeTrigger.take(1).autoDispose().subscribe {
      boundRv?.removeOnScrollListener(scrollListener)
      boundAdapter?.unregisterAdapterDataObserver(dataObserver)
    }

    // Kept hidden until the combined stream decides its visibility.
    mapWidget.visibility = View.GONE

    mapController.setMapView(mapWidget.mapView)

    // Re-evaluate the hovering map's position and visibility on scroll, data change or safety-net tick
    Observables
      .combineLatest(
        scrollStates.startWith(0),
        scrollVelocity.startWith(0),
        dataChange.startWith(Unit),
        safetyNet.startWith(Unit)
      ) { sS, sV, _, _ ->
        sS to sV
      }
      .takeUntil(disposeTrigger)
      .autoDispose()
      .subscribe { (scrollState, scrollVelocity) ->
        val first = lm?.findFirstVisibleItemPosition() ?: 0
        // With no LinearLayoutManager both positions fall back to 0, and the lookup below finds no
        // view.
        val last = lm?.findLastVisibleItemPosition() ?: 0

        var frameData: MapWidgetView.Frame.Data? = null
        var mapWidgetView: MapWidgetView? = null
        var foundWidget = false
        var shouldShow = false

        // Only the first map item in visible order is used; later ones are ignored.
        loop@ for (i in first..last) {
          val itemView = lm?.findViewByPosition(i)
          if (itemView is MapWidgetView) {
            shouldShow = calculateMapVisibility(itemView)
            frameData = itemView.frameData
            mapWidgetView = itemView
            mapWidget.updateFramePosition(frameData)
            foundWidget = true
            break@loop
          }
        }

        // Settled unless scrolling fast while not idle
        hasSettled.set(!(abs(scrollVelocity) > 3 && (scrollState == null || scrollState != 0)))

        val requireWidget = mapWidget

        // For example, dy 5 while dragging (state 1) means not settled, so the controller hears
        // mapSettled(false).
        if (!hasSettled.get() || !foundWidget || !shouldShow || !readyToShow) {
          mapController.mapSettled(false)

          val screenHeight = (requireWidget.context as Activity).getScreenDimens().heightPixels

          // The overlay stays visible here only if a widget was found, its frame matches the
          // overlay's, its top is within the screen height and showing is allowed.
          requireWidget.visibility = if (!foundWidget || !mapWidget.frameDataMatches(frameData) || frameData == null || frameData.y > screenHeight || readyToShow.not())
            View.INVISIBLE
          else
            View.VISIBLE
        } else {
          requireWidget.visibility = View.VISIBLE
          // Non-null here because foundWidget is only set together with mapWidgetView.
          doOnMapSettle(mapWidgetView!!)
        }
      }

    // After data settles, keep nudging the layout check for a few seconds
    dataChange
      .debounce(300, TimeUnit.MILLISECONDS)
      .doOnNext { safetyNet(mapWidget) }
      .switchMap { Observable.intervalRange(0, 6, 0, 500, TimeUnit.MILLISECONDS) }
      .map { Unit }
      .autoDispose()
      .subscribe { safetyNet(mapWidget) }
  }

  private fun safetyNet(view: MapWidgetHoverView) {
    // Posting to the next animation frame lets the re-check run after the pending layout pass.
    ViewCompat.postOnAnimation(view) { safetyNet.accept(Unit) }
  }

  fun hasSettled() = hasSettled.get()

  private fun doOnMapSettle(view: MapWidgetView) {
    mapWidget.updateFramePosition(view.frameData)
    mapController.mapSettled(true)
    buildEpoxyModels.invoke()
  }

  /**
   * True only when the frame's top is below 0 and its bottom is above the list's drawing-rect
   * bottom. For example, y 100 with height 300 against bottom 800 gives 400 < 800, so true. y 0 or
   * a null frame gives false.
   */
  private fun calculateMapVisibility(view: MapWidgetView): Boolean {
    val totalVisibleDrawingRect = Rect()
    recyclerView?.getDrawingRect(totalVisibleDrawingRect)

    return view.frameData?.let { (y, _, _, height) ->
        y > 0 && (y + height < totalVisibleDrawingRect.bottom)
    } ?: false
  }

  private fun <T> Observable<T>.autoDispose(): ObservableSubscribeProxy<T> {
    // Ties each subscription to the owner's lifecycle, so it is disposed at ON_DESTROY.
    return `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
  }
}
