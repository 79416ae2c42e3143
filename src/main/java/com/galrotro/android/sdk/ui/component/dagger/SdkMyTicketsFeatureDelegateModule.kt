/*
 * Dagger module that binds the SDK versions of two ticket-screen hooks. The tickets delegate turns
 * off the app bar and warms up two multi-state layouts. One is a logged-out state whose tap
 * targets call the login callback; the other is a no-tickets state with no handlers. Each warm-up
 * returns that layout's resource id converted to a string. The secure-entry provider reports that
 * it cannot handle secure entry, and all its methods are empty.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.ui.utilities.setCompoundDrawablesRelativeCompat
import com.galrotro.msv2.MultiStateViewV2

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import io.reactivex.Observable

@Module
class SdkMyTicketsFeatureDelegateModule {
    @Singleton
    @Provides
    fun provideMyTicketsFeatureDelegate(): MyTicketsFeatureDelegate {
        return object : MyTicketsFeatureDelegate {
            override val isAppBarEnabled = false

            override fun warmupLoggedOutState(
                multiStateViewV2: MultiStateViewV2,
                onClickToLogin: () -> Unit
            ): String {
                // Click handlers and the logo are set inside onInflated, because the views they
                // touch exist only after warmUp inflates the logged-out layout.
                multiStateViewV2.warmUp(R.layout.sge_msv_content_state_sdk_tickets_not_logged_in, object : MultiStateViewV2.ViewListener<View>() {
                    override fun onInflated(view: View) {
                        // Both the content container and the sign-in label invoke onClickToLogin,
                        // so tapping either one starts the same login flow.
                        view.findViewById<View>(R.id.content).setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    onClickToLogin.invoke()
                                }
                            }
                        )
                        val galroTroSignIn = view.findViewById<TextView>(R.id.galrotro_sign_in)
                        galroTroSignIn.setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    onClickToLogin.invoke()
                                }
                            }
                        )
                        // The drawable is loaded with the label's own context, so
                        // AppCompatResources resolves it against that view's theme before the
                        // relative compound-drawable helper attaches it.
                        galroTroSignIn.setCompoundDrawablesRelativeCompat(AppCompatResources.getDrawable(galroTroSignIn.context, R.drawable.sge_ic_sg_logo))
                    }
                })
                // Returns the same int that was passed to warmUp above, written in decimal.
                return R.layout.sge_msv_content_state_sdk_tickets_not_logged_in.toString()
            }

            override fun warmupNoTicketsState(
                multiStateViewV2: MultiStateViewV2,
                onClickToFindTickets: () -> Unit,
                onClickToAddTickets: () -> Unit
            ): String {
                // Unlike the logged-out state, no listener is attached here, so
                // onClickToFindTickets and onClickToAddTickets are never invoked.
                multiStateViewV2.warmUp(R.layout.sge_msv_content_state_sdk_tickets_no_tickets)
                return R.layout.sge_msv_content_state_sdk_tickets_no_tickets.toString()
            }
        }
    }

    @Singleton
    @Provides
    fun provideSecureEntryFeature(): SecureEntryFeatureProvider {
        return object : SecureEntryFeatureProvider {
            /**
             * False tells callers this SDK does not handle secure entry; prep, reattach and
             * onToggleClicked accordingly do nothing.
             */
            override val canHandleSecureEntry = false

            override fun prep(parent: EventTicketMsv, dataProvider: () -> SecureEntryFeatureProvider.Data) {
            }

            override fun reattach(parent: EventTicketMsv) {
            }

            /**
             * Holds -1 in place of a layout resource, consistent with canHandleSecureEntry being
             * false.
             */
            override val layoutRes = -1

            override fun onToggleClicked() {
            }

            /**
             * The empty stream completes at once, so subscribers never receive a toggle image.
             */
            override val toggleImageChanged = Observable.empty<SecureEntryFeatureProvider.ToggleImage>()
        }
    }
}
