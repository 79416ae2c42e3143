/*
 * Supplies the per-fragment RxBinder and the BinderTracker it reports to, each held once per
 * SdkFragmentScope instance. Dagger builds the tracker first and passes it into provideRxBinder,
 * so the binder and tracker in one scope are paired.
 */
package com.galrotro.android.sdk.ui.dagger

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides

@Module
class SdkFragmentModule {

    @SdkFragmentScope
    @Provides
    fun provideRxBinder(
        rxSchedulerFactory: RxSchedulerFactory,
        binderTracker: RxBinder.BinderTracker
    ): RxBinder {
        // The api() scheduler goes first and main() second, matching RxBinder's positional
        // constructor parameters.
        return RxBinder(
            rxSchedulerFactory.api(),
            rxSchedulerFactory.main(),
            binderTracker
        )
    }

    @SdkFragmentScope
    @Provides
    fun provideBinderTracker(
        logger: Logger
    ): RxBinder.BinderTracker {
        return object : RxBinder.BinderTracker {
            override fun onBind(id: Int) {
                // Nothing todo
            }

            override fun onUnbind(id: Int) {
                // Nothing todo
            }

            /**
             * Only a lost state callback is reported, as a warning under the GalroTroSdk tag; bind
             * and unbind events are ignored.
             */
            override fun onStateCallbackLost(id: Int) {
                logger.w("GalroTroSdk", "Warning: StateCallbackId Lost!!")
            }
        }
    }
}
