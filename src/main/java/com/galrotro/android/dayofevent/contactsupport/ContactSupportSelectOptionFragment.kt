/*
 * Shows the contact-support options carried in the fragment arguments as a vertical Epoxy list,
 * and opens ContactSupportSelectActionFragment for a tapped option. The click replaces the
 * fragment in the shared container and adds it to the back stack. On API 21+ it uses a
 * shared-element transition; on older versions it uses fade animations. After the first layout the
 * list height is checked against a dimension limit, and the resulting cap on the outer container
 * is kept in State so it can be reapplied when the view is recreated. Create it with newInstance,
 * because meta is read from the arguments with non-null assertions.
 */
package com.galrotro.android.dayofevent.contactsupport

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.galrotro.android.dayofevent.contactsupport.view.ContactSupportOptionItemView
import com.galrotro.android.dayofevent.contactsupport.view.ContactSupportOptionItemViewModel_
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.utilities.dimenRes
import com.galrotro.android.ui.view.SgMaxHeightFrameLayout
import io.mironov.smuggler.AutoParcelable

class ContactSupportSelectOptionFragment : BaseGalroTroFragment<ContactSupportSelectOptionFragment.Companion.State, ContactSupportSelectOptionFragment.Injector>() {

    // region TRACKING

    override fun trackScreenView() {
        // N/A
    }

    // endregion

    // region FRAGMENT SPECIFIC

    companion object {
        private val KEY_META = "${ContactSupportSelectOptionFragment::class.java.canonicalName}.meta"
        /**
         * The only way to supply meta; a fragment constructed directly has null arguments, and
         * reading meta would then throw.
         */
        fun newInstance(meta: EventTicketsResponse.Action.Meta): ContactSupportSelectOptionFragment {
            val fragment = ContactSupportSelectOptionFragment()
            val bundle = Bundle().apply {
                putParcelable(KEY_META, meta)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Holds the container cap in pixels; it stays null until the list has been measured taller
         * than maxOptionsListHeight.
         */
        @SuppressLint("ParcelCreator")
        data class State(
            var height: Int? = null
        ) : AutoParcelable
    }

    interface Injector {
        fun inject(fragment: ContactSupportSelectOptionFragment)
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun createInitialState() = State()

    // endregion

    private val meta: EventTicketsResponse.Action.Meta by lazy {
        // Lazy, so the arguments are first read in onViewCreated; missing arguments or a missing
        // meta throw NullPointerException there.
        arguments!!.getParcelable<EventTicketsResponse.Action.Meta>(KEY_META)!!
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sg_contact_support_select_option_fragment, container, false)
    }

    /**
     * Upper bound compared with the list's laid-out height in onPreDraw.
     */
    internal val maxOptionsListHeight: Int by dimenRes(R.dimen.sg_contact_support_recyclerview_height)

    /**
     * Copied into each action fragment when it is created on click, so set this before clicks
     * happen; a later reassignment does not reach action fragments that already exist.
     */
    var actionClickListener: () -> Unit = {}

    private val listener = object : ContactSupportOptionItemView.Listener {
        override fun onClick(view: ContactSupportOptionItemView) {

            // The index is passed along with the option so both sides refer to the same position.
            val actionFragment = ContactSupportSelectActionFragment.newInstance(
                option = view.option,
                index = view.index
            )

            actionFragment.actionClickListener = actionClickListener

            // A null fragmentManager, as when the fragment is detached, ends the safe-call chain
            // and the click does nothing.
            fragmentManager
                ?.beginTransaction()
                ?.let { transaction: FragmentTransaction ->

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val transitions = TransitionInflater.from(context)
                        actionFragment.sharedElementEnterTransition = transitions.inflateTransition(android.R.transition.move)
                        actionFragment.sharedElementReturnTransition = transitions.inflateTransition(android.R.transition.fade)
                        actionFragment.enterTransition = transitions.inflateTransition(android.R.transition.slide_bottom)
                        actionFragment.returnTransition = transitions.inflateTransition(android.R.transition.no_transition)

                        // Transition name is built from the option index, so index 2 gives
                        // "option2".
                        transaction.addSharedElement(view, "option${view.index}")

                    } else {
                        // Fades the action fragment in on entry and fades it out on pop; the
                        // outgoing list gets no animation.
                        transaction.setCustomAnimations(
                            R.anim.sg_fade_in,
                            R.anim.sg_nothing,
                            R.anim.sg_nothing,
                            R.anim.sg_fade_out
                        )
                    }

                }
                ?.replace(R.id.layoutContactSupportFragmentContainer, actionFragment)
                ?.addToBackStack(null)
                ?.commit()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reapplies a cap measured before the view was recreated, so the container is limited
        // before the list is laid out again.
        fragmentState.height?.also { height: Int ->
            requireView().findViewById<SgMaxHeightFrameLayout>(R.id.layoutContactSupportSelectOptionFragmentContainer)
                .setMaxHeight(height)
        }

        val models: MutableList<ContactSupportOptionItemViewModel_> = mutableListOf()

        // Options without a title are dropped before indexing, so ids and indices are positions
        // among titled options: [A, untitled B, C] gives A index 0 and C index 1. Null data yields
        // no models.
        meta.data?.asSequence()?.filter { it.title != null }?.mapIndexed { i, option ->
            ContactSupportOptionItemViewModel_()
                .id(i)
                .index(i)
                .option(option)
                .listener(listener)
        }?.toList()?.also {
            models.addAll(it)
        }

        val recyclerViewOptions = requireView().findViewById<RecyclerView>(R.id.recyclerOptions)
        // An empty list is hidden, and no controller or adapter is created.
        recyclerViewOptions.visibility = if (models.isNotEmpty()) View.VISIBLE else View.GONE

        if (models.isNotEmpty()) {

            NoDuplicateSimpleEpoxyController().also { controller ->
                controller.setModels(models)

                requireView().findViewById<RecyclerView>(R.id.recyclerOptions)?.also {
                    it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    it.adapter = controller.adapter

                    it.viewTreeObserver.apply {
                        // Runs after layout, when the RecyclerView's real height is known.
                        addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                // Example: with a max of 300, a top margin of 16 and a bottom
                                // margin of 8, the container is capped at 324 and that value is
                                // stored in State.
                                if (it.height > maxOptionsListHeight) {
                                    val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams

                                    val height =
                                        maxOptionsListHeight + layoutParams.topMargin + layoutParams.bottomMargin
                                    fragmentState.height = height

                                    requireView().findViewById<SgMaxHeightFrameLayout>(R.id.layoutContactSupportSelectOptionFragmentContainer)
                                        .setMaxHeight(height)
                                }

                                // The listener removes itself after its first pass. A
                                // ViewTreeObserver that is no longer alive throws if you remove a
                                // listener from it, so in that case the view's current observer is
                                // used instead.
                                if (isAlive) {
                                    removeOnPreDrawListener(this)
                                } else {
                                    it.viewTreeObserver.removeOnPreDrawListener(this)
                                }

                                // Returning true lets the current frame draw.
                                return true
                            }
                        })
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()


    }
}
