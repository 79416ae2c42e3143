/*
 * Watches a RecyclerView and reports each Epoxy model once when it is visible past a 0.5
 * threshold. Scroll callbacks push changed first/last positions into a relay. That stream, seeded
 * with the positions read at subscription, is combined with the latest model list. The result goes
 * to ViewShownConsumer on a computation thread, which records shown ids in this object's set. The
 * subscription is disposed with the lifecycle owner.
 */
package com.galrotro.android.ui.recyclerview

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.ui.utilities.findFirstVisibleItemPosition
import com.galrotro.android.ui.utilities.findLastVisibleItemPosition
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

class ViewShownListener(
    recyclerView: RecyclerView,
    models: Observable<List<EpoxyModel<*>>>,
    lifecycleOwner: LifecycleOwner,
    onViewShown: (EpoxyModel<*>) -> Unit
) {
    /**
     * Written only by ViewShownConsumer; nothing here clears it, so each id fires once per
     * listener.
     */
    internal val sentShownIds = mutableSetOf<Long>()

    private val newVisibleEvent = PublishRelay.create<Pair<Int, Int>>()

    init {
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {

                // The sentinels differ from any valid pair, so the first valid scroll always
                // emits.
                private var previousFirstVisible: Int = Int.MIN_VALUE
                private var previousLastVisible: Int = Int.MAX_VALUE

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val (firstVisible, lastVisible) = findFirstAndLastEligiblePositions(recyclerView)
                    // A negative position is skipped, and the previous pair is kept.
                    if (firstVisible < 0 || lastVisible < 0) return
                    if (previousFirstVisible != firstVisible || previousLastVisible != lastVisible) {
                        newVisibleEvent.accept(firstVisible to lastVisible)
                    }

                    previousFirstVisible = firstVisible
                    previousLastVisible = lastVisible
                }
            }
        )

        // Read lazily at subscription, giving combineLatest a range before any scroll happens.
        val getVisiblePositions = Observable.fromCallable {
            findFirstAndLastEligiblePositions(recyclerView)
        }

        // A new model list also re-emits with the last range, so models loaded into the current
        // view get reported.
        Observables.combineLatest(
            models,
            newVisibleEvent
                .startWith(getVisiblePositions)
        )
            .observeOn(Schedulers.computation())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
            .subscribe(
                ViewShownConsumer(this, onViewShown)
            )
    }

    private fun findFirstAndLastEligiblePositions(recyclerView: RecyclerView): Pair<Int, Int> {
        val firstVisible = recyclerView.findFirstVisibleItemPosition(percentageVisible = 0.5)
        val lastVisible = recyclerView.findLastVisibleItemPosition(percentageVisible = 0.5)
        return firstVisible to lastVisible
    }

    companion object
}
