/*
 * Hosts the day-of-event screens in a fragment that builds its own Dagger component from the
 * shared SDK graph and injects a navigator, a custom tabs controller and a work manager. On create
 * it enqueues a resume sync work request and makes itself the primary navigation fragment. When
 * its view is first created it loads MyTicketsBuzzfeedFragment into the child container. The
 * navigator and the tabs controller are bound only between onStart and onStop.
 */
package com.galrotro.android.sdk.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.sdk.R
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker
import com.galrotro.android.sdk.ui.component.GalroTroSdkSingletonComponent
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.work.GalroTroWorkManager
import javax.inject.Inject

class GalroTroFragment :
    BaseGalroTroFragment<Parcelable, GalroTroFragmentComponent>(),
    ComponentProvider<GalroTroFragmentComponent> {

    @Inject
    lateinit var navigator: DayOfEventNavigator

    @Inject
    lateinit var customTabsController: CustomTabsController

    @Inject
    lateinit var workManager: GalroTroWorkManager

    /**
     * The activity component argument is ignored. The graph hangs off the lazily built SDK
     * singleton, so the first fragment created also triggers the build of that singleton graph.
     */
    override fun generateFragmentComponent(activityComponent: Any?): GalroTroFragmentComponent {
        return DaggerGalroTroFragmentComponent
            .builder()
            .sdkSingletonComponent(GalroTroSdkSingletonComponent.component)
            .build()
    }

    override fun injectSelf(fragmentComponent: GalroTroFragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate() {
        super.onCreate()

        workManager.enqueue(AuthUserSyncWorker.forResumeSync())

        // Making this the primary navigation fragment lets the host's back handling reach the
        // child stack. The commit tolerates state already being saved; it is queued, as this runs
        // while the manager executes the transaction that adds this fragment. It is skipped when
        // there is no fragment manager.
        fragmentManager
            ?.beginTransaction()
            ?.setPrimaryNavigationFragment(this)
            ?.commitAllowingStateLoss()
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sg_sdk_fragment, container, false)
    }

    /**
     * Left empty, so this fragment reports no screen view of its own.
     */
    override fun trackScreenView() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only an empty container gets the MyTickets fragment, so a child restored after
        // recreation is kept rather than replaced. commitNow adds it synchronously, and the tag
        // lets it be found by the navigator's MyTickets tag.
        if (childFragmentManager.findFragmentById(R.id.sg_fragment_container) == null) {
            // start the child fragment at MyTickets
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.sg_fragment_container,
                    MyTicketsBuzzfeedFragment.newInstance(),
                    DayOfEventNavigator.Tag.MyTickets.value
                )
                .commitNow()
        }
    }

    override fun onStart() {
        super.onStart()

        navigator.bind(this, true)
        customTabsController.bind(this)
    }

    override fun onStop() {
        // Both are released before super.onStop, mirroring onStart, where they are bound after
        // super.onStart.
        navigator.unbind(this)
        customTabsController.unbind(this)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
