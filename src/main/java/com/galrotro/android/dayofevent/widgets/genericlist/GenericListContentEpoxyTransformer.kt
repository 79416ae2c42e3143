/*
 * Turns a generic-list widget's items into Epoxy row models, either all of them or a preview of at
 * most three with a flag telling whether more exist. Both public entry points fill a fresh list
 * through the private convert. It walks the items, builds one row model per row item with the
 * shared listener, and descends into a nested list when it meets one.
 */
package com.galrotro.android.dayofevent.widgets.genericlist

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListView

object GenericListContentEpoxyTransformer {
    fun convert(
        items: List<WidgetsResponse.Widget.GenericList.Item>,
        rowListener: GenericContentActionView.Listener,
    ): GenericListView.Companion.GenericListViewModel {
        val models = mutableListOf<EpoxyModel<*>>()
        convert(items, rowListener, models)
        // With five rows the result holds the first three models and true; with exactly three rows
        // it holds all three and false.
        return GenericListView.Companion.GenericListViewModel(
            models.take(3),
            models.size > 3
        )
    }

    fun convertToEpoxyModels(
        items: List<WidgetsResponse.Widget.GenericList.Item>,
        rowListener: GenericContentActionView.Listener,
    ): List<EpoxyModel<*>> {
        val models = mutableListOf<EpoxyModel<*>>()
        convert(items, rowListener, models)
        return models
    }

    private fun convert(
        items: List<WidgetsResponse.Widget.GenericList.Item>,
        listener: GenericContentActionView.Listener,
        models: MutableList<EpoxyModel<*>>,
    ) {
        var itemList: List<WidgetsResponse.Widget.GenericList.Item> = items

        // A nested list replaces the current one and iteration restarts from its first item
        outer@ while (true) {
            // Ids follow the number of models added so far, so they keep counting after
            // switching to a nested list.
            for (item in itemList) {
                when (item) {
                    is WidgetsResponse.Widget.GenericList.Item.RowItem -> {
                        // The id pair is genericList plus the model count before this row is
                        // added, so ids run 0, 1, 2 with no repeats within one call; onUnbind
                        // forwards Epoxy's unbind to the view's own onUnbind.
                        models += GenericListRowItemViewModel_()
                            .contentContext(GenericContentContext.GenericListRow())
                            .listener(listener)
                            .onUnbind { _, view -> view.onUnbind() }
                            .id("genericList", models.size.toLong())
                            .data(item.value)
                    }
                    is WidgetsResponse.Widget.GenericList.Item.ListItem -> {
                        // Items after this one in the current list are never visited, and an empty
                        // nested list ends the walk with no further models.
                        itemList = item.items
                        continue@outer
                    }
                }
            }
            // Reached only when a list is walked to its end without meeting a nested list.
            return
        }
    }
}
