/*
 * Turns navigation requests into Android actions: launching activities, launching them for a
 * result, starting a service, or adding fragments and dialogs to a fragment manager. A host
 * activity or fragment is held here, and context and fragmentManager are derived from whichever is
 * present, with the activity taking priority. navigate dispatches on the screen type and gets most
 * intents from the routers on the container. Every activity launch first checks through the
 * package manager that the intent resolves. Pushed screens go into R.id.sg_fragment_container, and
 * those added with addToBackStack are undone by back.
 */
package com.galrotro.android.dayofevent

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.galrotro.android.dayofevent.contactsupport.ContactSupportFragment
import com.galrotro.android.dayofevent.eventtickets.EventTicketsAdditionalInfoFragment
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment
import com.galrotro.android.dayofevent.transfer.TransferFragment
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment
import com.galrotro.android.dayofevent.ui.DayOfEventFragmentDestination
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator.Tag
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment

/**
 * We delegate the calls to whatever/whomever wants access to navigating with this class
 */
class DayOfEventNavigatorDelegate(private val container: DayOfEventRouterContainer) : DayOfEventNavigator {

    /**
     * Host references. Either one can supply the context, the fragment manager and the launcher;
     * when both are set, the activity is used for context and fragmentManager.
     */
    private var _activityDoNotUse: AppCompatActivity? = null
    private var _fragmentDoNotUse: Fragment? = null

    /**
     * Read only when a fragment is the host and no activity is held. It picks between the
     * fragment's own child manager and the manager the fragment itself lives in.
     */
    private var useChildFragmentManager = false

    /**
     * An unattached fragment has a null context, so resolveActivity yields null and every launch
     * goes to its onActivityNotResolved callback.
     */
    private val context: Context? get() = _activityDoNotUse ?: _fragmentDoNotUse?.context

    private val fragmentManager: FragmentManager?
        get() {
            return if (_activityDoNotUse != null) {
                _activityDoNotUse?.supportFragmentManager
            } else if (_fragmentDoNotUse != null) {
                // True nests pushed screens inside the bound fragment; false places them beside it
                // in its parent manager.
                if (useChildFragmentManager) {
                    _fragmentDoNotUse?.childFragmentManager
                } else {
                    _fragmentDoNotUse?.fragmentManager
                }
            } else {
                // With no host, every transaction below becomes a no-op through the safe calls.
                null
            }
        }

    /**
     * Replaces any earlier fragment and flag, so the last bind wins.
     */
    override fun bind(fragment: Fragment, useChildFragmentManager: Boolean) {
        _fragmentDoNotUse = fragment
        this.useChildFragmentManager = useChildFragmentManager
    }

    override fun unbind(fragment: Fragment) {
        // Clears only for the same instance, so a late unbind from an old fragment cannot drop a
        // newer binding; useChildFragmentManager is left as it was.
        if (_fragmentDoNotUse == fragment) {
            _fragmentDoNotUse = null
        }
    }

    override fun navigate(screen: DayOfEventScreen) {
        // Any subtype without a branch reaches an else that throws NoWhenBranchMatchedException,
        // so each new screen type needs its own case here.
        when (screen) {
            is DayOfEventScreen.RootDiscovery -> {
                startActivity(container.dayOfEventRouter.rootDiscovery())
            }
            is DayOfEventScreen.MyTickets -> when (screen) {
                is DayOfEventScreen.MyTickets.Auth -> {
                    // auth() may return null, in which case nothing is launched.
                    container.dayOfEventRouter.auth()?.let { startActivity(it) }
                }
                is DayOfEventScreen.MyTickets.AddTickets -> {
                    container.dayOfEventRouter.addTickets()?.let { startActivity(it) }
                }
                is DayOfEventScreen.MyTickets.Transactions -> {
                    startActivity(container.dayOfEventRouter.transactions())
                }
                is DayOfEventScreen.MyTickets.PaidTransferAccept -> {
                    TransferAcceptFragment.newInstance(screen.content)
                        .also {
                            // Animations are enter from bottom, exit none, pop-enter none,
                            // pop-exit to bottom. findFragmentById runs before commit, so it
                            // returns the fragment already on top rather than the new one. It
                            // requires a fragment in the container, because the !! throws when the
                            // container is empty.
                            fragmentManager
                                ?.beginTransaction()
                                ?.setCustomAnimations(
                                    R.anim.sg_animation_appears_from_bottom,
                                    R.anim.sg_nothing,
                                    R.anim.sg_nothing,
                                    R.anim.sg_animation_disappears_to_bottom
                                )
                                ?.add(R.id.sg_fragment_container, it, Tag.TransferAccept.value)

                                // Hide the last added fragment (Fragment list)
                                ?.hide(fragmentManager?.findFragmentById(R.id.sg_fragment_container)!!)

                                // Add to back stack so we can go back to fragment list
                                ?.addToBackStack(null)
                                ?.commit()
                        }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            is DayOfEventScreen.EventTickets -> when (screen) {
                is DayOfEventScreen.EventTickets.Ticket -> when (screen) {
                    is DayOfEventScreen.EventTickets.Ticket.Pdf -> {
                        // The grant flags let whichever viewer resolves the intent read the
                        // content URI.
                        startActivity(getPdfIntent(screen.uri))
                    }
                    is DayOfEventScreen.EventTickets.Ticket.Screenshot -> {
                        // Pushed through the add extension: no animations, and the fragment
                        // underneath stays visible.
                        TicketScreenshotFragment.newInstance(
                            eventTicket = screen.ticket,
                            ticketGroup = screen.ticketGroup,
                        ).add(Tag.Screenshot)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                is DayOfEventScreen.EventTickets.HelpfulLinks.Support -> {
                    // Without the action's meta there are no support options to show.
                    ContactSupportFragment.newInstance(screen.meta ?: return)
                        .also {
                            // Making it the primary navigation fragment lets it handle back-stack
                            // pops for its children first. The named entry BACKSTACK_TAG lets it
                            // be popped by name.
                            fragmentManager?.beginTransaction()
                                ?.add(R.id.sg_fragment_container, it, Tag.Support.value)
                                ?.setPrimaryNavigationFragment(it)
                                ?.addToBackStack(ContactSupportFragment.BACKSTACK_TAG)
                                ?.commit()
                        }
                }
                is DayOfEventScreen.EventTickets.HelpfulLinks.Directions -> {
                    // The location is passed through even when the action has no meta.
                    startActivity(container.dayOfEventRouter.locationDirections(screen.action.meta?.location))
                }
                is DayOfEventScreen.EventTickets.AdditionalNotes -> {
                    // Shown as a dialog, not added to the container, so back dismisses the dialog
                    // instead of popping a transaction. A null notes list stays null rather than
                    // becoming an empty array.
                    EventTicketsAdditionalInfoFragment.newInstance(
                        items = screen.ticketGroup.additionalNotes?.toTypedArray(),
                        eventId = screen.eventId,
                        ticketGroupId = screen.ticketGroup.id,
                        ticketGroupDisplayMode = screen.ticketGroup.displayMode,
                    ).let { dialog -> fragmentManager?.let { dialog.show(it, null) } }
                }
                is DayOfEventScreen.EventTickets.Carousel -> {
                    // Added over the current fragment without hiding it and without custom
                    // animations.
                    fragmentManager?.beginTransaction()
                        ?.add(
                            R.id.sg_fragment_container,
                            TicketsCarouselFragment.newInstance(
                                eventId = screen.data.eventId,
                                groupId = screen.data.ticketGroupId,
                                ticketId = screen.data.ticketId,
                            ),
                            Tag.Carousel.value,
                        )
                        ?.addToBackStack(null)
                        ?.commit()
                }
                is DayOfEventScreen.EventTickets.GenericList -> {
                    // Same dialog pattern as AdditionalNotes. Nothing is shown when there is no
                    // fragment manager.
                    GenericListFragment.newInstance(screen.bannerData, screen.list).let { dialog -> fragmentManager?.let { dialog.show(it, null) } }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            is DayOfEventScreen.Transfer -> startActivityForResult(
                fragmentTag = screen.fragmentTag,
                requestCode = screen.requestCode,
                intent = when (screen) {
                    is DayOfEventScreen.Transfer.EmailContactQuery -> {
                        // Each Transfer screen carries its own fragmentTag, so the result goes
                        // back to that fragment's onActivityResult.
                        container.transferRouter.emailContactQuery()
                    }
                    is DayOfEventScreen.Transfer.EditPayoutMethod -> {
                        container.transferRouter.editPayoutMethod()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            is DayOfEventScreen.TransferAccept ->
                startActivityForResult(
                    fragmentTag = screen.fragmentTag,
                    requestCode = screen.requestCode,
                    intent = when (screen) {
                        is DayOfEventScreen.TransferAccept.VerifyCard ->
                            container.transferAcceptRouter.verifyCard(
                                cardType = screen.cardType,
                                lastFour = screen.lastFour,
                                message = screen.message,
                            )
                        is DayOfEventScreen.TransferAccept.PaymentMethodsAdd ->
                            container.transferAcceptRouter.paymentMethodsAddIntent(screen.apiErrors)
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            is DayOfEventScreen.TicketSale -> startActivityForResult(
                fragmentTag = screen.fragmentTag,
                requestCode = screen.requestCode,
                intent = when (screen) {
                    is DayOfEventScreen.TicketSale.SelectPayoutMethod -> {
                        // Both flags come straight from the screen, so the payout picker opens in
                        // the state the sale flow has reached.
                        container.saleRouter.payoutMethods(
                            verifiedPhoneStateRequired = screen.verifiedPhoneStateRequired,
                            payoutMethodStatus = screen.payoutMethodStatus
                        )
                    }
                    is DayOfEventScreen.TicketSale.SelectPaymentMethod -> {
                        container.saleRouter.paymentMethods()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            is DayOfEventScreen.Send -> {
                // Mirrors PaidTransferAccept: it slides up from the bottom and hides the previous
                // top fragment, so the same non-empty container precondition applies.
                fragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                        R.anim.sg_animation_appears_from_bottom,
                        R.anim.sg_nothing,
                        R.anim.sg_nothing,
                        R.anim.sg_animation_disappears_to_bottom
                    )
                    ?.add(
                        R.id.sg_fragment_container,
                        TransferFragment.newInstance(
                            parent = screen.parent,
                            ticketGroup = screen.ticketGroup,
                            tickets = screen.tickets
                        ),
                        Tag.Transfer.value
                    )
                    // Hide the last added fragment (Fragment list)
                    ?.hide(fragmentManager?.findFragmentById(R.id.sg_fragment_container)!!)
                    ?.addToBackStack(null)
                    ?.commit()
            }
            is DayOfEventScreen.Sell -> {
                // A null parent returns from navigate while the arguments are still being built.
                // The add and commit steps are never reached, so no screen appears.
                fragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                        R.anim.sg_animation_appears_from_bottom,
                        R.anim.sg_nothing,
                        R.anim.sg_nothing,
                        R.anim.sg_animation_disappears_to_bottom
                    )
                    ?.add(
                        R.id.sg_fragment_container,
                        TicketSaleFragment.newInstance(
                            // A sale always starts from a loaded event.
                            parent = screen.parent ?: return,
                            ticketGroup = screen.ticketGroup,
                            ticketGroupId = screen.ticketGroupId,
                            tickets = screen.tickets,
                            ticketMeta = screen.meta,
                            listing = screen.listing,
                        ),
                        Tag.Sale.value
                    )
                    // Hide the last added fragment (Fragment list)
                    ?.hide(fragmentManager?.findFragmentById(R.id.sg_fragment_container)!!)
                    ?.addToBackStack(null)
                    ?.commit()
            }
            is DayOfEventScreen.Auth -> {
                // A null intent from the router skips both launch paths.
                container.dayOfEventRouter.auth(
                    dismissOnConnect = screen.deferConnect,
                    connectEmail = screen.emailAddress,
                    loginOnly = screen.loginOnly,
                    reason = screen.message
                )
                    ?.let {
                        // A request code of 0 means no result is wanted. For example, 0 calls
                        // plain startActivity, while 42 routes through startActivityForResult with
                        // the screen's fragmentTag.
                        if (screen.requestCode != 0) {
                            startActivityForResult(
                                fragmentTag = screen.fragmentTag,
                                requestCode = screen.requestCode,
                                intent = it,
                            )
                        } else {
                            startActivity(it)
                        }
                    }
            }
            is DayOfEventScreen.OpenDocumentChooser -> {
                // With a null tag, the result goes to the held activity or fragment, not to a
                // fragment looked up in the container.
                startActivityForResult(
                    fragmentTag = null,
                    requestCode = screen.requestCode,
                    intent = container.dayOfEventRouter.documentChooser(),
                    onActivityNotResolved = screen.onActivityNotResolved ?: {},
                )
            }
            is DayOfEventScreen.UploadPdfService -> {
                val data = screen.data
                val fileName = screen.fileName
                // Both the data and the file name are required; if either is missing, no upload is
                // attempted.
                if (data != null && fileName != null) {
                    // The router can also return null, which skips starting the service.
                    container.dayOfEventRouter.uploadPdf(data, fileName)?.let(::startService)
                }
            }
            is DayOfEventScreen.BarcodeIngestion -> {
                startActivity(container.dayOfEventRouter.barcodeIngestion())
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Builds a view intent for the uri with the PDF MIME type, for whatever external viewer
     * resolves it.
     */
    private fun getPdfIntent(uri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }

    /**
     * The qualified this is required because Fragment has its own fragmentManager member, which
     * would otherwise win inside this extension. Entries are added without animations and can be
     * popped with back.
     */
    private fun Fragment.add(tag: Tag) {
        this@DayOfEventNavigatorDelegate.fragmentManager?.beginTransaction()
            ?.add(R.id.sg_fragment_container, this, tag.value)
            ?.addToBackStack(null)
            ?.commit()
    }

    /**
     * Unlike fragmentManager, this prefers the fragment for launching. Fragment.startActivity
     * returns Unit, so the elvis falls back to the activity only when no fragment is held.
     */
    private fun startActivity(intent: Intent?, onActivityNotResolved: () -> Unit = {}) {
        if (resolveActivity(intent) != null) {
            intent?.let {
                _fragmentDoNotUse?.startActivity(it) ?: _activityDoNotUse?.startActivity(it)
            }
        } else {
            onActivityNotResolved.invoke()
        }
    }

    /**
     * When a tag is given, it looks up the fragment with that tag and otherwise falls back to the
     * top fragment in the container. If neither exists, nothing launches and onActivityNotResolved
     * is not called either.
     */
    fun startActivityForResult(
        fragmentTag: Tag? = null,
        requestCode: Int,
        intent: Intent?,
        onActivityNotResolved: () -> Unit = {}
    ) {
        if (resolveActivity(intent) != null) {
            if (fragmentTag != null) {
                (
                    fragmentManager?.findFragmentByTag(fragmentTag.value)
                        ?: fragmentManager?.findFragmentById(R.id.sg_fragment_container)
                    )
                    ?.startActivityForResult(intent, requestCode)
            } else {
                // Here the activity is tried before the fragment, the reverse of startActivity.
                _activityDoNotUse?.startActivityForResult(intent, requestCode)
                    ?: _fragmentDoNotUse?.startActivityForResult(intent, requestCode)
            }
        } else {
            onActivityNotResolved.invoke()
        }
    }

    /**
     * Returns null when there is no context, the intent is null, or no installed activity handles
     * the intent. Each of these counts as not resolved.
     */
    private fun resolveActivity(intent: Intent?): ComponentName? {
        return context
            ?.packageManager
            ?.let { intent?.resolveActivity(it) }
    }

    private fun startService(intent: Intent) {
        // Does nothing without a context. No resolution check is made for services.
        context?.startService(intent)
    }

    override fun back() {
        // Pops the newest transaction on the derived manager. The pop is asynchronous, and nothing
        // happens when the stack is empty.
        fragmentManager?.popBackStack()
    }

    override fun navigateToFragment(
        fragmentDestination: DayOfEventFragmentDestination,
        block: (FragmentManager, Fragment) -> Unit
    ) {
        // Maps each destination to a new fragment instance. There is only one destination case, so
        // the when needs no else.
        val fragment = when (fragmentDestination) {
            is DayOfEventFragmentDestination.EventTickets.Home -> {
                EventTicketsFragment.newInstance(fragmentDestination.data.data)
            }
        }

        // The caller's block performs the actual transaction with the manager and the new
        // fragment. The block is never called when no manager is available.
        fragmentManager?.let { block(it, fragment) }
    }
}
