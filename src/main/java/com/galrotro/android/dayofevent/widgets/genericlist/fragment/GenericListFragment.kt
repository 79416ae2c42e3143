/*
 * Shows one generic list widget in full inside a dialog. newInstance packs the banner and the
 * items into the arguments bundle. onViewCreated reads them back, hides the banner when it is
 * absent and turns the items into Epoxy models in a vertical RecyclerView. Each row's tap goes to
 * the shared content click handler with the injected tabs controller. While the fragment is
 * started, tracking errors are shown as long toasts.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListContentEpoxyTransformer
import com.galrotro.android.dayofevent.widgets.genericlist.R
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.ui.utilities.ComponentProviderUtils
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from
import android.widget.Toast
import javax.inject.Inject

/**
 * The whole of a generic list widget, opened from its "view more" button: the banner over every
 * row, each row's action handled as on the event screen.
 */
class GenericListFragment : DialogFragment() {

    /**
     * Filled by inject in onCreate; it is read only when a row is tapped.
     */
    @Inject
    lateinit var customTabController: CustomTabsController

    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking

    /**
     * Supplies the main-thread scheduler that the error toasts are observed on.
     */
    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    /**
     * The lambda only reads customTabController when a tap arrives, after onCreate has injected
     * it. Building the listener at construction is therefore harmless, but a tap before injection
     * would throw on the lateinit property.
     */
    private val rowListener = GenericContentActionView.Listener { _, action ->
        GenericContentClickHandler.handleClick(this, customTabController, action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent component must exist and implement Injector, or onCreate throws.
        ComponentProviderUtils.getParentComponent<Injector>(this)!!.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sg_generic_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, so instances are
        // expected to come from newInstance.
        val arguments = requireArguments()
        val bannerData = arguments.getParcelable<WidgetsResponse.Widget.GenericList.Banner.BannerData>(EXTRA_BANNER_DATA)
        // A missing list becomes an empty one, which gives a dialog with no rows instead of a null
        // crash.
        val items = arguments.getParcelableArrayList<WidgetsResponse.Widget.GenericList.Item>(EXTRA_ITEMS).orEmpty()

        view.findViewById<GenericListBannerView>(R.id.banner).run {
            // A null banner hides the banner view entirely, so no empty space is left above the
            // rows.
            if (bannerData != null) setData(bannerData) else visibility = View.GONE
        }

        // Each new view gets its own controller, so models from an earlier view are never reused.
        val controller = SimpleEpoxyController()
        view.findViewById<RecyclerView>(R.id.recyclerGenericList).apply {
            // Vertical and not reversed, so the first item is drawn at the top.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = controller.adapter
        }
        // Every item becomes a model wired to rowListener, so all rows report their actions the
        // same way.
        controller.setModels(GenericListContentEpoxyTransformer.convertToEpoxyModels(items, rowListener))
    }

    /**
     * AutoDispose ends a subscription made in onStart at the matching onStop. Each start therefore
     * opens exactly one subscription and no toasts stack up across restarts. observeOn moves the
     * toast onto the main thread, which Toast needs.
     */
    override fun onStart() {
        super.onStart()
        // Failed tracks and untracks from the rows' hearts are told while the list is shown.
        dayOfEventTracking
            .observeErrors()
            .map { error -> error.getGeneralTrackingErrorMessage(requireContext()) }
            .toV2()
            .observeOn(rxSchedulerFactory.main())
            .`as`(autoDisposable(from(this)))
            .subscribe { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show() }
    }

    companion object {
        /**
         * These keys are shared by newInstance, which writes them, and onViewCreated, which reads
         * them.
         */
        private const val EXTRA_BANNER_DATA = "EXTRA_BANNER_DATA"
        private const val EXTRA_ITEMS = "EXTRA_ITEMS"

        fun newInstance(
            bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
            list: List<WidgetsResponse.Widget.GenericList.Item>
        ): GenericListFragment = GenericListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_BANNER_DATA, bannerData)
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type.
                putParcelableArrayList(EXTRA_ITEMS, ArrayList(list))
            }
        }

        /**
         * Implemented by the parent component found in onCreate.
         */
        interface Injector {
            fun inject(fragment: GenericListFragment)
        }
    }
}
