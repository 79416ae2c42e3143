/*
 * Loads a ticket group's screenshot images for a full-screen viewer and shows or hides its
 * navigation views. Each reload sends a Unit through trigger, which reads the latest start index
 * and group from ticketUrls, shows the loading state, resolves image URIs on the io scheduler and
 * hands Content or Error to the view. A pending hide timer is kept in hideSystemUiSubscription,
 * and isNavigationUiVisible tracks whether the views are showing.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import android.annotation.SuppressLint
import android.net.Uri
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class TicketScreenshotPresenterImpl(
    private val dayOfEventNavigator: DayOfEventNavigator,
    private val screenshotImageCache: ScreenshotImageCache,
    rxSchedulerFactory: RxSchedulerFactory,
    rxSchedulerFactory2: RxSchedulerFactory2
) : BasePresenter<TicketScreenshotView>(
    viewPublishScheduler = rxSchedulerFactory.main()
), TicketScreenshotPresenter {

    private val trigger = BehaviorRelay.create<Unit>()
    private val ticketUrls = BehaviorRelay.create<Pair<Int, EventTicketGroup>>()
    @JvmField
    var hideSystemUiSubscription: Disposable? = null

    @JvmField
    var isNavigationUiVisible = AtomicBoolean(false)

    init {
        val viewModelStream = trigger
            .flatMap {
                // take(1) reads only the current pair, so a later setData alone does not reload;
                // if setData has not run yet, the reload waits for its first value.
                ticketUrls.take(1)
            }
            .toView { showLoadingState() }
            .observeOn(rxSchedulerFactory2.io())
            .flatMapSingle {
                val group = it.second
                val ticketsWithImages = group.tickets
                    .filter { it.image?.url != null }
                    .toTypedArray()
                // concatMap keeps ticket order, so each URI sits at the position of its ticket
                // among those with image URLs; any failure turns the whole result into an empty
                // list.
                val screenshotUris = Observable.fromArray(*ticketsWithImages)
                    .concatMap { screenshotImageCache.screenshotUriForTicket(group, it) }
                    .toList()
                    .onErrorReturnItem(listOf())

                screenshotUris.map { urls: List<Uri> -> it.first to urls.toList() }
            }
            .map { (startIndex, urls) ->
                when {
                    // An empty list means either that no ticket had an image or that a lookup
                    // failed, and both show the error state.
                    urls.isNotEmpty() -> TicketScreenshotViewModel.Content(startIndex, urls)
                    else -> TicketScreenshotViewModel.Error
                }
            }

        viewModelStream.bindToView(
            onNext = {
                when (it) {
                    is TicketScreenshotViewModel.Content -> showScreenshots(it)
                    is TicketScreenshotViewModel.Error -> showErrorState()
                }
            },
            onError = { showErrorState() }
        )
    }

    override fun setData(startIndex: Int, ticketGroup: EventTicketGroup) {
        ticketUrls.accept(startIndex to ticketGroup)
    }

    override fun start() {
        super.start()

        reload()

        // Hides the navigation views one second after each start.
        Observable
            .timer(1, TimeUnit.SECONDS)
            .bindToView(
                onNext = { hideNavigationUi() },
                onError = {}
            )
    }

    override fun reload() {
        trigger.accept(Unit)
    }

    override fun stop() {
        super.stop()
        // Cancels a pending hide so that it cannot fire after stop.
        hideSystemUiSubscription?.dispose()
    }

    @SuppressLint("VisibleForTests")
    override fun onScreenTouched() {
        when {
            // A touch toggles the views: if they are visible they are hidden, and if they are
            // hidden they are shown and the hide timer restarts.
            isNavigationUiVisible.get() -> hideNavigationUi()
            else -> showNavigationUi()
        }
    }

    @SuppressLint("VisibleForTests")
    override fun onFling() {
        showNavigationUi()
    }

    fun hideNavigationUi() {
        getView()?.hideNavigationViews()
        isNavigationUiVisible.set(false)
        hideSystemUiSubscription?.dispose()
    }

    fun showNavigationUi() {
        getView()?.showNavigationViews()
        isNavigationUiVisible.set(true)
        resetSystemUiTimer()
    }

    fun resetSystemUiTimer() {
        // Disposing the old timer first keeps only one hide pending. Repeated touches therefore
        // move the hide to two seconds after the latest touch.
        hideSystemUiSubscription?.dispose()

        hideSystemUiSubscription = Observable
            .timer(SYSTEM_UI_DELAY, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                hideNavigationUi()
            }
    }

    override fun navigateBack() {
        dayOfEventNavigator.back()
    }
}

/**
 * Number of seconds the navigation views stay visible after they are shown.
 */
private const val SYSTEM_UI_DELAY = 2L
