package com.galrotro.android.dayofevent.mytickets

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.ui.BuzzfeedEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentDefault
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedBannerViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalViewModel_
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.ui.list.ListSectionFooterHelper
import com.galrotro.android.ui.list.ListSectionFooterView
import com.galrotro.android.ui.list.ListSectionState
import com.galrotro.android.ui.list.ListSectionUtils

/**
 * Turns the My Tickets buzzfeed output into Epoxy models. One footer helper serves every list this
 * instance builds.
 */
class MyTicketsEpoxyTransformer(
    context: Context,
    private val listener: Listener,
) {

    /**
     * Routes footer-helper actions to the listener. A result with a null id triggers nothing.
     */
    private val listSectionDelegate = object : ListSectionFooterHelper.Delegate {
        override fun runLoadMoreAction(result: ListSectionUtils.ListSectionResult) {
            result.id?.let { listener.loadMore(it) }
        }

        override fun runErrorActionOne(result: ListSectionUtils.ListSectionResult) {
            result.id?.let { listener.loadMoreManually(it) }
        }

        // The second error action is left as a no-op.
        override fun runErrorActionTwo(result: ListSectionUtils.ListSectionResult) {
        }

        override fun getErrorMessageFor(result: ListSectionUtils.ListSectionResult): String {
            return ""
        }
    }

    /**
     * A tap on the footer's first action retries through loadMoreManually, the same path as the
     * helper's first error action. A state without an id is ignored.
     */
    private val listSectionFooterViewListener = object : ListSectionFooterView.Listener {
        override fun onClickActionOne(state: ListSectionFooterView.State) {
            state.id?.let { listener.loadMoreManually(it) }
        }

        override fun onClickActionTwo(state: ListSectionFooterView.State) {
        }
    }

    /**
     * This helper is stateful. Each setSectionResults call replaces the results it builds footers
     * from, so it holds only the list handled last.
     */
    private val footerHelper = ListSectionFooterHelper(
        context = context,
        delegate = listSectionDelegate,
    )

    fun convert(
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
        pendingAccepts: List<String>,
        pendingDeclines: List<String>,
        excludedContentIds: Set<String>,
        spanCount: Int,
    ): List<EpoxyModel<*>> {
        // A new BuzzfeedEpoxyTransformer is made on each convert call. The only state carried
        // between calls is in footerHelper.
        return BuzzfeedEpoxyTransformer(object : BuzzfeedEpoxyTransformer.Listener<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
            override fun startVerticalList(
                models: List<EpoxyModel<*>>,
                rootResponseContent: BuzzfeedContentList,
                output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
            ): Boolean {
                // The transformer hands its own mutable list, so models are added to it.
                val models = models as MutableList<EpoxyModel<*>>
                // This throws ClassCastException if the root list is not a My Tickets list.
                val content = rootResponseContent as MyTicketsBuzzfeedContentList

                val header = content.data.displayInfo?.header

                // A null, empty or whitespace-only header adds no header model.
                if (!header.isNullOrBlank()) {
                    models += MyTicketsBuzzfeedListVerticalHeaderViewModel_()
                        .data(content)
                        .id(rootResponseContent.id, "MyTicketsBuzzfeedListVerticalHeaderViewModel_")
                        .onBind(FullSpanVerticalHeaderBoundListener)
                }

                return false
            }

            override fun endVerticalList(
                models: List<EpoxyModel<*>>,
                buzzfeedContentList: BuzzfeedContentList,
                innerOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
            ) {
                // The transformer hands its own mutable list, so models are added to it.
                val models = models as MutableList<EpoxyModel<*>>
                // The footer state counts the content of every top-level response in this inner
                // output, flattened into one list.
                buildMetadataModelForVerticalList(
                    content = buzzfeedContentList as MyTicketsBuzzfeedContentList,
                    innerContent = innerOutput.topLevelResponses.flatMap { it.data.data.content },
                    state = innerOutput.state,
                )?.let {
                    models.add(it)
                }
            }

            override fun addModel(
                rootOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
                excludedContentIds: Set<String>,
                models: List<EpoxyModel<*>>,
                innerOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?,
                content: BuzzfeedContent,
            ) {
                // The transformer hands its own mutable list, so models are added to it.
                val models = models as MutableList<EpoxyModel<*>>
                fun getModel(): EpoxyModel<*>? {
                    // Content of another feed type, or whose id is excluded, adds no model.
                    if (content !is MyTicketsBuzzfeedContent || excludedContentIds.contains(content.id)) {
                        return null
                    }

                    // Lists and default content get no model of their own here.
                    return when (content) {
                        is MyTicketsBuzzfeedContentList, is MyTicketsBuzzfeedContentDefault -> null
                        is MyTicketsBuzzfeedContentIngestion -> {
                            MyTicketsBuzzfeedIngestionViewModel_()
                                .listener(listener)
                                .data(content)
                                .id(content.id)
                        }
                        is MyTicketsBuzzfeedContentTransferIncoming -> {
                            // Pending accepts are checked first. An id found in both lists shows
                            // PENDING_ACCEPT. Both checks scan the lists, so their cost grows with
                            // their size.
                            val state = when (content.data.transferId) {
                                in pendingAccepts -> MyTicketsBuzzfeedTransferIncomingNormalView.State.PENDING_ACCEPT
                                in pendingDeclines -> MyTicketsBuzzfeedTransferIncomingNormalView.State.PENDING_DECLINE
                                else -> MyTicketsBuzzfeedTransferIncomingNormalView.State.NONE
                            }

                            MyTicketsBuzzfeedTransferIncomingNormalViewModel_()
                                .listener(listener)
                                .data(content)
                                .state(state)
                                .id(content.id)
                        }
                        is MyTicketsBuzzfeedContentEventTicketsPointer -> {
                            // Only "featured" picks a featured view, and it is split by custom
                            // ticket. Every other style, including an unknown one, falls back to
                            // compact.
                            when (content.styleType) {
                                "featured" -> when (content.isCustomTicket()) {
                                    true -> MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_()
                                        .listener(listener)
                                        .data(content)
                                        .id(content.id)
                                    false -> MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_()
                                        .listener(listener)
                                        .data(content)
                                        .id(content.id)
                                }
                                "compact" -> MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_()
                                    .listener(listener)
                                    .data(content)
                                    .id(content.id)
                                else -> MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_()
                                    .listener(listener)
                                    .data(content)
                                    .id(content.id)
                            }
                        }
                        is MyTicketsBuzzfeedContentPrompt -> {
                            MyTicketsBuzzfeedPromptNormalViewModel_()
                                .listener(listener)
                                .data(content)
                                .id(content.id)
                        }
                        is MyTicketsBuzzfeedContentNotice -> {
                            // Notices get no listener and are bound with content.data, not the
                            // whole content.
                            MyTicketsBuzzfeedBannerViewModel_()
                                .data(content.data)
                                .id(content.id)
                        }
                    }
                }

                // If getModel returns null, nothing is added.
                models += getModel() ?: return
            }
        }).buildModels(output, excludedContentIds)
    }

    /**
     * Builds the footer for a vertical list, or returns null when the helper builds none. The
     * footer is set to span the full width when bound.
     */
    internal fun buildMetadataModelForVerticalList(
        content: MyTicketsBuzzfeedContentList,
        innerContent: List<MyTicketsBuzzfeedContent>,
        state: MyTicketsBuzzfeedState,
    ): EpoxyModel<*>? {
        return buildMetadataModelForList(
            content = content,
            innerContent = innerContent,
            state = state,
            modelFunction = { index, listener ->
                footerHelper
                    .buildWrapHeightFooter(index = index, listener = listener)
                    ?.onBind(FullSpanFooterBoundListener)
            },
        )
    }

    /**
     * Builds the state of one section, stores it in the footer helper, and then builds that
     * section's footer at index 0.
     */
    private fun buildMetadataModelForList(
        content: MyTicketsBuzzfeedContentList,
        innerContent: List<MyTicketsBuzzfeedContent>,
        state: MyTicketsBuzzfeedState,
        modelFunction: (Int, ListSectionFooterView.Listener) -> EpoxyModel<*>?,
    ): EpoxyModel<*>? {

        val results = ListSectionUtils.calculateHeaderFooterState(
            data = listOf(
                ListSectionUtils.ListSectionMetadata(
                    id = content.id,
                    state = getListState(state, content),
                    content = innerContent,
                ),
            ),
        )

        // This must come before modelFunction runs, because the footer at index 0 is built from
        // these results.
        footerHelper.sectionResults = results

        // The ("footer", list id) id keeps each list's footer distinct from the others.
        return modelFunction.invoke(0, listSectionFooterViewListener)?.id("footer", content.id)
    }

    /**
     * Maps the feed state to a footer state keyed by the list id.
     */
    private fun getListState(
        state: MyTicketsBuzzfeedState,
        content: MyTicketsBuzzfeedContentList,
    ): ListSectionState {
        return when (state) {
            is MyTicketsBuzzfeedState.None -> {
                // Only the last list in its parent can end. A list followed by others shows
                // LoadMore, so the feed can go on to fetch the next one.
                if (content.isLastInParent) {
                    ListSectionState.None(content.id)
                } else {
                    ListSectionState.LoadMore(content.id)
                }
            }
            is MyTicketsBuzzfeedState.Loading -> ListSectionState.Loading(content.id)
            is MyTicketsBuzzfeedState.Complete -> {
                if (content.isLastInParent) {
                    ListSectionState.Complete(content.id)
                } else {
                    ListSectionState.LoadMore(content.id)
                }
            }
            is MyTicketsBuzzfeedState.ErrorLoadingMore -> ListSectionState.Error(content.id)
            is MyTicketsBuzzfeedState.ErrorReloading -> ListSectionState.Error(content.id)
            is MyTicketsBuzzfeedState.NoMoreNext -> ListSectionState.Complete(content.id)
        }
    }

    /**
     * Callbacks for the item views and the list footer. The two onClick overloads are chosen by
     * the view type passed.
     */
    interface Listener {
        fun onTransferAccept(view: MyTicketsBuzzfeedTransferIncomingNormalView)
        fun onTransferDecline(view: MyTicketsBuzzfeedTransferIncomingNormalView)
        fun onTransferVerify(view: MyTicketsBuzzfeedTransferIncomingNormalView)
        fun onIngestionDismiss(view: MyTicketsBuzzfeedIngestionView)
        fun onPromptAccept(data: MyTicketsBuzzfeedContentPrompt)
        fun onPromptDismiss(data: MyTicketsBuzzfeedContentPrompt)
        fun onClick(view: MyTicketsBuzzfeedEventTicketsPointerCompactView, isCustomTicket: Boolean)
        fun onClick(view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView, isCustomTicket: Boolean)
        fun loadMore(id: String)
        fun loadMoreManually(id: String)
    }
}
