/*
 * A base dialog fragment that reads event, ticket group and order ids plus an order status from
 * its arguments. It injects its repository, analytics and custom-tab controller from the parent
 * component in onCreate. It lays a RecyclerView over a SimpleEpoxyController whose models
 * subclasses supply. Subclass newInstance methods write the arguments through applyArguments under
 * the same keys the getters read. Every row click passes through one shared listener, which
 * reports it to analytics before handling it.
 */
package com.galrotro.android.dayofevent.orderstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.ui.utilities.ComponentProviderUtils
import com.galrotro.android.utilities.chrome.CustomTabsController
import javax.inject.Inject

/**
 * These keys are shared by applyArguments and the property getters; changing one side alone makes
 * the getters return null.
 */
private const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"
private const val EXTRA_TICKET_GROUP_ID = "EXTRA_TICKET_GROUP_ID"
private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
private const val EXTRA_ORDER_STATUS = "EXTRA_ORDER_STATUS"

/**
 * A dialog listing generic content rows of an order (its status and details) or of a ticket group
 * (its additional notes). A tapped row is reported and then handled as everywhere else.
 */
abstract class BaseOrderStatusDetailsDialogFragment : DialogFragment() {

    /**
     * lateinit fields stay unset until onCreate injects them, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var eventTicketsRepository: EventTicketsRepository

    @Inject
    lateinit var analytics: OrderStatusAnalytics

    @Inject
    lateinit var customTabController: CustomTabsController

    /**
     * One controller lives per fragment instance. Subclasses fill it with setModels, and
     * onViewCreated attaches its adapter.
     */
    protected val epoxyController = SimpleEpoxyController()

    /**
     * Each getter reads the arguments anew and yields null when the arguments or the key are
     * absent.
     */
    protected val eventId: String? get() = arguments?.getString(EXTRA_EVENT_ID)
    protected val ticketGroupId: String? get() = arguments?.getString(EXTRA_TICKET_GROUP_ID)
    protected val orderId: String? get() = arguments?.getString(EXTRA_ORDER_ID)
    protected val orderStatus: OrderStatus? get() = arguments?.getParcelable(EXTRA_ORDER_STATUS)

    /**
     * The ids are read when the click happens, not when the listener is created, so they reflect
     * the current arguments.
     */
    protected val itemsListener = object : GenericContentEpoxyTransformer.Listener {
        override fun onClick(contentContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action?) {
            // The click is reported before it is handled, so the analytics call happens even if
            // handling leaves the fragment.
            analytics.onClickDetailItem(action, eventId, ticketGroupId, orderId)
            GenericContentClickHandler.handleClick(this@BaseOrderStatusDetailsDialogFragment, customTabController, action)
        }
    }

    /**
     * Injection has to happen here, before onStart in subclasses uses analytics or the repository.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent component must exist and implement Injector, or onCreate throws.
        ComponentProviderUtils.getParentComponent<Any>(this)!!
            .let { it as Injector }
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        return inflater.inflate(R.layout.sg_order_status_details_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerItems).apply {
            // A vertical linear list that renders whatever models the controller currently holds.
            layoutManager = LinearLayoutManager(context)
            adapter = epoxyController.adapter
        }
    }

    /**
     * The arguments every subclass's newInstance stores; null values are kept as null.
     */
    protected fun applyArguments(
        bundle: Bundle,
        eventId: String?,
        ticketGroupId: String?,
        orderId: String?,
        orderStatus: OrderStatus?,
    ): Bundle = bundle.apply {
        // A null value is stored as a null entry, so the matching getter returns null for it.
        putString(EXTRA_EVENT_ID, eventId)
        putString(EXTRA_TICKET_GROUP_ID, ticketGroupId)
        putString(EXTRA_ORDER_ID, orderId)
        putParcelable(EXTRA_ORDER_STATUS, orderStatus)
    }

    /**
     * Implemented by the parent component that onCreate looks up. That component performs the
     * field injection.
     */
    interface Injector {
        fun inject(fragment: BaseOrderStatusDetailsDialogFragment)
    }
}
