package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import io.reactivex.functions.Predicate

/**
 * Passes only model lists that hold at least one model.
 */
internal object NonEmptyModels : Predicate<List<EpoxyModel<*>>> {
    override fun test(it: List<EpoxyModel<*>>): Boolean = it.isNotEmpty()
}
