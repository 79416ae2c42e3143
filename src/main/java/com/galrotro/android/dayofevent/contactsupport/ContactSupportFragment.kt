/*
 * Shows contact-support content in a bottom sheet over a fading background, built from the Meta
 * that newInstance stores in the arguments. onViewCreated fills in the message, picks a child
 * fragment by the number of data entries, and routes every exit path to exitScreen: a child action
 * click, a tap outside the sheet, or the sheet reaching hidden. onCreateAnimator expands or hides
 * the sheet, so it relies on onViewCreated having set bottomSheetBehavior before the animator
 * starts.
 */
package com.galrotro.android.dayofevent.contactsupport

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.animation.doOnStart
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView

class ContactSupportFragment : Fragment() {

    /**
     * Read once, on first access, from the arguments set by newInstance; it throws if the fragment
     * has no arguments.
     */
    private val meta by lazy { arguments!!.getParcelable<EventTicketsResponse.Action.Meta>(KEY_META) }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    companion object {
        // Name that exitScreen pops inclusively, so exiting works only if this fragment was added
        // to the back stack under it.
        val BACKSTACK_TAG: String = ContactSupportFragment::class.java.canonicalName + ".backstack_tag"
        private val KEY_META: String = ContactSupportFragment::class.java.canonicalName + ".meta"

        fun newInstance(
            meta: EventTicketsResponse.Action.Meta
        ): ContactSupportFragment {
            return ContactSupportFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_META, meta)
                }
            }
        }
    }

    /**
     * Ignores transit and nextAnim and returns a 0-to-1 animator; the background alpha follows the
     * fraction on enter (0.25 gives 0.25) and is inverted on exit (0.25 gives 0.75).
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            if (enter) {
                doOnStart {
                    // Peek height 0 keeps the hidden sheet fully off-screen; the delayed post then
                    // expands it while the background fades in.
                    bottomSheetBehavior.peekHeight = 0
                    requireView().findViewById<ConstraintLayout>(R.id.layoutBottomSheet).postDelayed({
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }, 100)
                }
                addUpdateListener { requireView().findViewById<View>(R.id.viewBackground).alpha = it.animatedFraction }
            } else {
                doOnStart { bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }
                addUpdateListener { requireView().findViewById<View>(R.id.viewBackground).alpha = 1f - it.animatedFraction }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sg_contact_support_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<GalroTroTextView>(R.id.textMessage).setTextOrGoneIfEmpty(meta.message)

        // Reuses a child already in the container, such as one restored after recreation, so a new
        // child is added only the first time.
        var fragment = childFragmentManager.findFragmentById(R.id.layoutContactSupportFragmentContainer)
        if (fragment == null) {
            // Exactly one data entry skips the option list and opens that entry's action screen;
            // null or any other size, including zero, shows the option list for the whole meta.
            fragment = if (meta.data?.size == 1) {
                ContactSupportSelectActionFragment.newInstance(meta.data!!.first())
            } else {
                ContactSupportSelectOptionFragment.newInstance(meta)
            }

            childFragmentManager.beginTransaction().replace(R.id.layoutContactSupportFragmentContainer, fragment).commit()
        }

        // The listener is reassigned on every call, for new and reused children alike, because a
        // restored child is a new instance without the lambda.
        when (fragment) {
            is ContactSupportSelectActionFragment -> {
                fragment.actionClickListener = { exitScreen() }
            }
            is ContactSupportSelectOptionFragment -> {
                fragment.actionClickListener = { exitScreen() }
            }
        }

        requireView().findViewById<CoordinatorLayout>(R.id.layoutCoordinator).setOnClickListener { exitScreen() }

        bottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById(R.id.layoutBottomSheet))
        bottomSheetBehavior.apply {
            // The sheet moves only between hidden and expanded, and it starts hidden so the enter
            // animator can expand it.
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(view: View, slideOffset: Float) {}

                override fun onStateChanged(view: View, newState: Int) {
                    // Whenever the sheet reaches hidden, whether by a drag or by the exit
                    // animator, the screen exits.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        exitScreen()
                    }
                }
            })
        }
    }

    /**
     * fragmentManager is null when the fragment is detached, and in that case nothing is popped.
     */
    private fun exitScreen() {
        fragmentManager?.popBackStack(BACKSTACK_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
