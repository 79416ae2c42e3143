/*
 * Shows one ticket group as a horizontally paged carousel of tickets, with sell and send buttons
 * and the event's title and date. The view callback setModel stores each content view model in a
 * relay and fills the static views. In onStart, streams on that relay turn the model into Epoxy
 * models off the main thread and feed the adapter, and they also send analytics for the carousel
 * and for each ticket that snaps into view. A scroll listener publishes the snapped position into
 * a second relay, and that relay is combined with the model.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.api.model.core.prettyPrimarySecondary
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselView
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselViewModel
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.shared.TicketsSellSendBarView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class TicketsCarouselFragment : BaseGalroTroFragment<Parcelable, TicketsCarouselFragmentComponent>(), TicketsCarouselView {

  @Inject
  lateinit var presenter: TicketsCarouselPresenter

  @Inject
  lateinit var analytics: TicketsCarouselAnalytics

  @Inject
  lateinit var resourcesHelper: ResourcesHelper

  /**
   * Read lazily with a non-null assertion, so the fragment must be built with arguments, as
   * newInstance does, before this is first touched.
   */
  private val eventId by lazy {
    arguments!!.getString(KEY_PARENT_EVENT_TICKETS_ID)
  }

  private val ticketGroupId by lazy {
    arguments!!.getString(KEY_CHILD_EVENT_TICKETS_GROUP_ID)
  }

  /**
   * Handed to the Epoxy transformer on each conversion so that ticket and info clicks inside
   * carousel items reach the presenter.
   */
  private val listener = object : TicketsCarouselEpoxyTransformer.Listener {
    override fun onTicketClick(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
      presenter.openTicket(eventTicket, ticketGroup)
    }

    override fun onInfoClick(ticketGroup: EventTicketGroup) {
      presenter.navigateToAdditionalNotes(eventId, ticketGroup)
    }
  }

  private val epoxyController: NoDuplicateSimpleEpoxyController by lazy {
    NoDuplicateSimpleEpoxyController()
  }

  private val snapHelper = PagerSnapHelper()
  private lateinit var layoutManager: LinearLayoutManager

  /**
   * Seeded with 0 so the combined analytics stream can report the first ticket before the user
   * ever scrolls.
   */
  private val lastSnapPositionUpdates = BehaviorRelay.createDefault<Int>(0)
  private val viewModelRelay = BehaviorRelay.create<TicketsCarouselViewModel.ContentViewModel>()
  /**
   * Asserts a model exists, so it is only valid after setModel has accepted one; the sell and send
   * click handlers meet this because setModel installs them.
   */
  private val viewModel: TicketsCarouselViewModel.ContentViewModel
    get() = viewModelRelay.value!!

  override fun onCreate() {
    super.onCreate()
    arguments?.let { arguments ->
      val ticketId = arguments.getString(KEY_TICKET_ID, null)

      // ticketId stays null when newInstance was given no ticket.
      presenter.setData(eventId, ticketGroupId, ticketId)
    }
  }

  override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.sg_tickets_carousel_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Lateinit, so setModel's scrollToPosition depends on onViewCreated having run first.
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    val carouselRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerTickets)
    carouselRecyclerView.layoutManager = layoutManager
    val horizontalPadding = 16.dpToPx(carouselRecyclerView.context)
    carouselRecyclerView.addItemDecoration(SpacingItemDecoration(horizontalPadding, 0))

    // Makes a fling settle on exactly one ticket, which is what the snap-position tracking below
    // relies on.
    snapHelper.attachToRecyclerView(view.findViewById(R.id.recyclerTickets))

    requireView().findViewById<RecyclerView>(R.id.recyclerTickets).addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager
        // Yields null when the list has no children, and the null check below then skips the emit.
        val position = snapHelper.findSnapView(layoutManager)?.let { child ->
          layoutManager?.getPosition(child)
        }

        // onScrolled fires many times per swipe, so only a changed position is published; moving
        // from ticket 0 to 1 emits 1 once rather than on every frame.
        if (position != null && position != lastSnapPositionUpdates.value) {
          lastSnapPositionUpdates.accept(position)
        }
      }
    })
  }

  override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
    val rootView = view
    // Enter fades the root from 0 to 1 and slides the list in from one full width to the right;
    // with width 1080 at fraction 0.25, alpha is 0.25 and translationX is 810. Exit runs the same
    // motion in reverse.
    return ValueAnimator.ofFloat(0f, 1f).apply {
      if (enter) {
        // Sets the start state before the first update frame, so the view does not flash at full
        // opacity in its final place.
        doOnStart {
          rootView?.alpha = 0f
          rootView?.findViewById<RecyclerView>(R.id.recyclerTickets)?.translationX = rootView?.width?.toFloat() ?: 0f
        }
        addUpdateListener {
          rootView?.alpha = it.animatedFraction
          rootView?.findViewById<RecyclerView>(R.id.recyclerTickets)?.translationX = (rootView?.width?.toFloat() ?: 0f) * (1f - it.animatedFraction)
        }
      } else {
        addUpdateListener {
          rootView?.alpha = 1f - it.animatedFraction
          rootView?.findViewById<RecyclerView>(R.id.recyclerTickets)?.translationX = (rootView?.width?.toFloat() ?: 0f) * it.animatedFraction
        }
      }
    }
  }

  override fun generateFragmentComponent(activityComponent: Any?): TicketsCarouselFragmentComponent {
    // Throws ClassCastException if the activity component does not implement the provider.
    return (activityComponent as TicketsCarouselFragmentComponentProvider)
      .ticketsCarouselFragmentComponentBuilder()
      .build()
  }

  override fun injectSelf(fragmentComponent: TicketsCarouselFragmentComponent) {
    fragmentComponent.inject(this)
  }

  override fun onStart() {
    super.onStart()

    presenter.bind(this)

    // analytics for the ticket snapped into view
    Observables.combineLatest(viewModelRelay, lastSnapPositionUpdates).autoDispose(AndroidLifecycleScopeProvider.from(this)).subscribe {
      // combineLatest emits when either relay changes; getOrNull drops an index that is out of
      // range, for example a snapped position of 3 after a new model with only 2 tickets.
      val contentViewModel = it.first
      val index = it.second
      val ticket = contentViewModel.tickets.getOrNull(index)
      if (ticket != null) {
        analytics.onTicketShown(eventId, contentViewModel.ticketGroup, ticket)
      }
    }

    // The relay replays its latest model, so each onStart that has a model sends the
    // carousel-shown event exactly once.
    viewModelRelay.firstElement().autoDispose(AndroidLifecycleScopeProvider.from(this)).subscribe { contentViewModel ->
      analytics.onCarouselShown(eventId, contentViewModel.ticketGroup)
    }

    // Conversion runs on the computation scheduler and the adapter is touched back on the main
    // thread; because the relay replays its latest value, the list is filled again after each
    // restart.
    viewModelRelay
      .observeOn(Schedulers.computation())
      .map { vm -> TicketsCarouselEpoxyTransformer.convert(vm, listener) }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(AndroidLifecycleScopeProvider.from(this)).subscribe { models ->
        requireView().findViewById<RecyclerView>(R.id.recyclerTickets).apply {
          // The adapter is attached on the first emission only and then reused, so later models
          // just update the same controller.
          if (adapter == null) {
            adapter = epoxyController.adapter
          }
        }
        epoxyController.setModels(models)
      }
  }

  override fun onStop() {
    super.onStop()
    // Pairs with bind in onStart, while autoDispose ends the relay subscriptions for the same
    // lifecycle.
    presenter.unbind()
  }

  override fun trackScreenView() {

  }

  override fun setModel(model: TicketsCarouselViewModel.ContentViewModel) {
    // Accepted before anything else so that the streams and the viewModel getter see this model.
    viewModelRelay.accept(model)

    val backgroundColor = ContextCompat.getColor(requireContext(), R.color.sg_white)
    val textColor = ContextCompat.getColor(requireContext(), R.color.sg_brand_text_inverse)

    // A group with null actions counts as having no sell or send action, so that button is hidden.
    val canSell = model.ticketGroup.actions?.any { it.type == EventTicketGroup.Action.Type.SELL } ?: false
    val canSend = model.ticketGroup.actions?.any { it.type == EventTicketGroup.Action.Type.SEND } ?: false

    // The click lambdas read viewModel when clicked, so they act on the newest model rather than
    // on the one passed here.
    requireView().findViewById<TicketsSellSendBarView>(R.id.viewSellSendBar).setData(
      showSell = canSell,
      showSend = canSend,
      textColorSell = textColor,
      textColorSend = textColor,
      imageTintSell = backgroundColor,
      imageTintSend = backgroundColor,
      onClickSell = {
        analytics.onClickSell(ticketGroupId)
        presenter.navigateToSell(viewModel.parent, viewModel.ticketGroup, viewModel.tickets)
      },
      onClickSend = {
        analytics.onClickSend(ticketGroupId)
        presenter.navigateToSend(viewModel.parent, viewModel.ticketGroup, viewModel.tickets)
      }
    )

    // A null index leaves the current scroll position untouched.
    model.index?.let {
      layoutManager.scrollToPosition(it)
    }

    // Falls back to shortTitle when title is null, and the view is hidden when the text is empty.
    requireView().findViewById<GalroTroTextView>(R.id.eventInfo).setTextOrGoneIfEmpty(
      value = (model.parent.displayInfo?.title ?: model.parent.displayInfo?.shortTitle).prettyPrimarySecondary()
    )

    requireView().findViewById<GalroTroTextView>(R.id.date).setTextOrGoneIfEmpty(
      value = model.parent.schedule.getFormattedLocalDatetime(requireContext())
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    /**
     * Keys are prefixed with the class's canonical name so they cannot clash with other entries in
     * the arguments bundle.
     */
    val KEY_PARENT_EVENT_TICKETS_ID = TicketsCarouselFragment::class.java.canonicalName + ".parent_event_tickets_id"
    val KEY_CHILD_EVENT_TICKETS_GROUP_ID = TicketsCarouselFragment::class.java.canonicalName + ".child_event_tickets_group_id"
    val KEY_TICKET_ID = TicketsCarouselFragment::class.java.canonicalName + ".ticket_event_tickets_group_id"

    /**
     * ticketId may be null; it is stored as null and read back as null by getString with a null
     * default in onCreate.
     */
    fun newInstance(eventId: String, groupId: String, ticketId: String?): TicketsCarouselFragment {
      val fragment = TicketsCarouselFragment()
      val bundle = Bundle()
      bundle.putString(KEY_PARENT_EVENT_TICKETS_ID, eventId)
      bundle.putString(KEY_CHILD_EVENT_TICKETS_GROUP_ID, groupId)
      bundle.putString(KEY_TICKET_ID, ticketId)
      fragment.arguments = bundle
      return fragment
    }
  }
}
