/*
 * Shows one contact-support option and its actions as a list, and opens email, the dialer or chat
 * when an action is tapped. newInstance stores the option and its index in the arguments bundle,
 * and onViewCreated reads them back. It hides the header when the option has no title and drops
 * chat actions when the feature switch says chat is unsupported. It then gives a keyline plus one
 * model per action to an Epoxy controller that backs a one-column grid. A single shared listener
 * logs each tap and builds an intent for the action's type; actionClickListener runs only after
 * that activity has started.
 */
package com.galrotro.android.dayofevent.contactsupport

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.chat.ChatFeatureDelegate
import com.galrotro.android.dayofevent.contactsupport.view.ContactSupportActionItemView
import com.galrotro.android.dayofevent.contactsupport.view.ContactSupportActionItemViewModel_
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportOption
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.dayofevent.ui.view.shared.KeylineView
import com.galrotro.android.dayofevent.ui.view.shared.KeylineViewModel_
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.adapter.recycler.GridSpacingItemDecoration
import com.galrotro.android.ui.utilities.dpToPx
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject
import kotlinx.android.synthetic.main.sg_contact_support_select_action_fragment.*

class ContactSupportSelectActionFragment : BaseGalroTroFragment<Parcelable, ContactSupportSelectActionFragment.Injector>() {

    interface Injector {
        fun inject(fragment: ContactSupportSelectActionFragment)
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    // Runs only after an action's activity has started, never on a failure path; the empty default
    // means callers need not set it.
    var actionClickListener: (() -> Unit) = {}

    // Read lazily on first use, after the fragment is attached; arguments!! throws if the fragment
    // was built without newInstance. The value is -1 when the caller passed no index.
    private val optionIndex by lazy { arguments!!.getInt(KEY_OPTION_INDEX) }
    // Read from the same bundle as the index, under the key newInstance uses.
    private val option by lazy { arguments!!.getParcelable<ContactSupportOption>(KEY_OPTION) }

    @Inject
    lateinit var delegate: ContactSupportDelegate

    @Inject
    lateinit var chatFeatureDelegate: ChatFeatureDelegate

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var analytics: ContactSupportAnalytics

    @Inject
    lateinit var dayOfEventFeatureSwitch: DayOfEventFeatureSwitch

    // One instance serves every action row, so taps are handled the same way whatever their
    // position.
    private val listener = object : ContactSupportActionItemView.Listener {
        override fun onClick(action: ContactSupportOption.Action) {
            analytics.onClickSupportAction(action)

            when (action.type) {
                ContactSupportOption.Action.Type.EMAIL -> {
                    // Device info arrives asynchronously and is appended to the email. The
                    // subscription is disposed at the view's ON_DESTROY, so a result that arrives
                    // late is dropped. Errors from the fetch go to crashReporter.failsafe.
                    delegate
                        .getDeviceInfoForEmailBodySuffix()
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(
                            { deviceInfo ->
                                try {
                                    // The meta fields may be null and are passed as they are. If
                                    // startActivity throws, for example when no app can handle the
                                    // intent, the catch shows an error naming the address.
                                    startActivity(ContactSupportUtils.emailIntent(
                                        action.meta?.email,
                                        action.meta?.emailSubject,
                                        action.meta?.emailBody,
                                        deviceInfo
                                    ))

                                    actionClickListener()
                                } catch (e: Exception) {
                                    showError(getString(R.string.sg_support_unable_to_email, action.meta?.email))
                                }
                            },
                            crashReporter::failsafe
                        )
                }

                ContactSupportOption.Action.Type.CALL -> {
                    try {
                        // A missing meta or phone number throws inside the try, so it ends in the
                        // same "unable to dial" message instead of crashing the screen.
                        startActivity(ContactSupportUtils.phoneIntent(action.meta!!.phoneNumber!!))

                        actionClickListener()
                    } catch (e: Exception) {
                        showError(getString(R.string.sg_support_unable_to_dial, action.meta?.phoneNumber))
                    }
                }

                ContactSupportOption.Action.Type.CHAT -> {
                    // The chat intent is resolved asynchronously and observed on the main thread,
                    // where startActivity must run.
                    chatFeatureDelegate
                        .getStartChatIntent(requireContext(), action.meta)
                        .compose(bindToLifecycle())
                        .observeOn(rxSchedulerFactory.main())
                        .subscribe({ intent ->
                            if (intent != null) {
                                // A null intent means nothing is launched, so actionClickListener
                                // is not called either.
                                startActivity(intent)
                                actionClickListener()
                            }
                        }, { e ->
                            crashReporter.failsafe(e)
                        })
                }

                // Actions with no type do nothing; onViewCreated also filters them out before they
                // are shown.
                null -> Unit
            }
        }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sg_contact_support_select_action_fragment, container, false)
    }

    // No screen view is tracked here; analytics are only sent on action taps.
    override fun trackScreenView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An option without a title gets no header row.
        if (option.title == null) {
            viewOption.visibility = View.GONE
        } else {
            viewOption.option = option
            viewOption.index = optionIndex
            viewOption.onChanged()
        }

        // For example, actions [EMAIL, CHAT, CALL] with chat unsupported become [EMAIL, CALL].
        val actionData: Collection<ContactSupportOption.Action> = if (!dayOfEventFeatureSwitch.supportsChat) {
            option.actions.filterNot { action ->
                action.type == ContactSupportOption.Action.Type.CHAT
            }
        } else {
            option.actions
        }

        // Ids are assigned after filtering, so they stay contiguous: [EMAIL, untyped, CALL] gives
        // ids 0 and 1. These integer ids do not collide with the keyline's string id.
        val views = actionData
            .asSequence()
            .filter {
                it.type != null
            }
            .mapIndexed { index, action ->
                ContactSupportActionItemViewModel_()
                    .id(index)
                    .action(action)
                    .listener(listener)
            }
            .toList()

        // The keyline is always the first model, and the actions follow in their filtered order.
        NoDuplicateSimpleEpoxyController(context).apply {
            val keyline = KeylineViewModel_()

            setModels(
                listOf(
                    keyline
                        .marginTopBottom(dpToPx(20, context))
                        .id("keyline_contact")
                ) + views
            )
        }.also { controller ->
            recyclerActions.apply {
                addItemDecoration(
                    GridSpacingItemDecoration.Builder()
                        .setSpacingVertical(dpToPx(12, this@ContactSupportSelectActionFragment.context))
                        .setExclusionChecker { data, holder ->
                            if (holder.itemView is KeylineView) {
                                data.setAll(true)
                            }
                        }
                        .build()
                )

                // A span count of 1 makes the grid a plain vertical list while still working with
                // GridSpacingItemDecoration.
                layoutManager = GridLayoutManager(this@ContactSupportSelectActionFragment.context, 1, RecyclerView.VERTICAL, false)
                adapter = controller.adapter
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Keys are prefixed with the class name so they cannot clash with other entries in the
         * arguments bundle.
         */
        private val KEY_OPTION = ContactSupportSelectActionFragment::class.java.canonicalName + ".option"
        private val KEY_OPTION_INDEX = ContactSupportSelectActionFragment::class.java.canonicalName + ".option_index"

        /**
         * The option must be Parcelable to go into the bundle. Use the default index of -1 when
         * there is no position to show.
         */
        fun newInstance(
            option: ContactSupportOption,
            index: Int = -1
        ): ContactSupportSelectActionFragment {
            return ContactSupportSelectActionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_OPTION, option)
                    putInt(KEY_OPTION_INDEX, index)
                }
            }
        }
    }

}
