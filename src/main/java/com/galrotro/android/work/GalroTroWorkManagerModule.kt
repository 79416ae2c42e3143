/*
 * Supplies a GalroTroWorkManager by building a new GalroTroWorkManagerImpl from the given context
 * and logger on each call.
 */
package com.galrotro.android.work

import android.content.Context
import com.galrotro.android.contract.Logger

class GalroTroWorkManagerModule {

    fun provideGalroTroWorkManager(context: Context, logger: Logger): GalroTroWorkManager {
        return GalroTroWorkManagerImpl(
            context,
            logger
        )
    }
}
