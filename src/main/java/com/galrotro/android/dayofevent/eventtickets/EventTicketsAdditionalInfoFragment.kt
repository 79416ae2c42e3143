/*
 * Shows a dialog listing a ticket group's additional info items, which arrive as parcelables in
 * the fragment arguments. `newInstance` packs the items and display type into a bundle. On each
 * `onStart` the fragment logs an analytics event, then turns the items into Epoxy models off the
 * main thread, with a spacer first. It hands the models to `epoxyController` on the main thread.
 */
package com.galrotro.android.dayofevent.eventtickets

import androidx.core.os.bundleOf
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Both keys are read back only through this fragment's own `arguments`.
 */
private const val EXTRA_DETAIL_ITEMS = "EXTRA_DETAIL_ITEMS"
private const val EXTRA_TICKET_GROUP_DISPLAY_TYPE = "EXTRA_TICKET_GROUP_DISPLAY_TYPE"

internal class EventTicketsAdditionalInfoFragment : BaseOrderStatusDetailsDialogFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every `onStart`, so returning to the dialog after it stops logs the event again.
        analytics.onAdditionalNotesShown(
            eventId = eventId,
            ticketsGroupId = ticketGroupId,
            ticketGroupDisplayType = ticketGroupDisplayType
        )

        // The models are rebuilt from the arguments on every start. AutoDispose ends the
        // subscription at the lifecycle event that matches `onStart`, so a late result is not
        // delivered after the fragment stops.
        Observable
            .fromCallable { getDetailItems() }
            .map {
                // The 16dp spacer has a fixed id and is always first. An empty item array
                // therefore yields a single spacer model.
                listOf(
                    SpaceEpoxyModel_()
                        .height(16.dpToPx(requireContext()))
                        .id("additional_notes_space")
                ) + GenericContentEpoxyTransformer.convert(
                    GenericContentContext.AdditionalInfo(),
                    it.asList(),
                    itemsListener
                )
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(epoxyController::setModels)
    }

    /**
     * `arguments!!` throws if the fragment has no arguments. Because of `lazy`, the lookup happens
     * once, on first use in `onStart`.
     */
    private val ticketGroupDisplayType by lazy { arguments!!.getString(EXTRA_TICKET_GROUP_DISPLAY_TYPE) }

    /**
     * A missing or null array becomes an empty array instead of failing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getDetailItems() = (arguments?.getParcelableArray(EXTRA_DETAIL_ITEMS) as Array<GenericContent.Item>?) ?: emptyArray()

    companion object {
        // When `items` is null, null is stored in the bundle, and `getDetailItems` later treats it
        // as empty.
        fun newInstance(
            items: Array<GenericContent.Item>?,
            eventId: String?,
            ticketGroupId: String?,
            ticketGroupDisplayMode: EventTicketGroup.DisplayMode
        ): EventTicketsAdditionalInfoFragment {
            return EventTicketsAdditionalInfoFragment().apply {
                // The bundle is passed to `applyArguments` together with `eventId`,
                // `ticketGroupId` and two nulls, and the result becomes `arguments`.
                arguments = applyArguments(
                    bundleOf(
                        EXTRA_DETAIL_ITEMS to items,
                        EXTRA_TICKET_GROUP_DISPLAY_TYPE to ticketGroupDisplayMode.serializedName
                    ),
                    eventId,
                    ticketGroupId,
                    null,
                    null
                )
            }
        }
    }
}
