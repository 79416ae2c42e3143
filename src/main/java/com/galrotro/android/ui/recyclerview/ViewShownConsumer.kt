/*
 * Turns a model list plus a visible position range into one callback per newly seen model. Ids are
 * kept in the listener's shared set so later ranges covering the same models stay silent.
 */
package com.galrotro.android.ui.recyclerview

import com.airbnb.epoxy.EpoxyModel

import io.reactivex.functions.Consumer

// Reports each model in the visible range once, skipping ids already sent
internal class ViewShownConsumer(
    private val listener: ViewShownListener,
    private val onViewShown: (EpoxyModel<*>) -> Unit
) : Consumer<Pair<List<EpoxyModel<*>>, Pair<Int, Int>>> {
    override fun accept(event: Pair<List<EpoxyModel<*>>, Pair<Int, Int>>) {
        val (models, positions) = event
        // The end is clamped to the list size, and getOrNull drops the index equal to size; a
        // range of 5..10 over 7 models checks only 5 and 6.
        val (firstVisibleItem, lastVisibleItem) = positions

        (firstVisibleItem..(lastVisibleItem).coerceAtMost(models.size))
            .asSequence()
            .mapNotNull { models.getOrNull(it) }
            .filterNot { listener.sentShownIds.contains(it.id()) }
            .forEach { eligible ->
                listener.sentShownIds.add(eligible.id())
                // The id is recorded as each model passes, so a duplicate id later in the same
                // range is reported only once.
                onViewShown(eligible)
            }
    }
}
