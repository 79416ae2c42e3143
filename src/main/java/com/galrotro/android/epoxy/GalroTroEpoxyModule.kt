/*
 * Supplies the Epoxy startup initializer, typed as the AppInitializable contract.
 */
package com.galrotro.android.epoxy

import com.galrotro.android.contract.AppInitializable

class GalroTroEpoxyModule {

    fun provideEpoxyAppInitializable() = GalroTroEpoxyInitializer() as AppInitializable
}
