/*
 * Builds a PrefetchManagerImpl from the whole set of DayOfEventCachePurger instances passed in
 * together with the work manager.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManagerImpl
import com.galrotro.android.work.GalroTroWorkManager

public class SdkPrefetchManagerModule {

    fun providePrefetchManager(
        cachePurgers: Set<@JvmSuppressWildcards DayOfEventCachePurger>,
        galroTroWorkManager: GalroTroWorkManager
    ): PrefetchManager {
        return PrefetchManagerImpl(
            cachePurgers,
            galroTroWorkManager
        )
    }
}
