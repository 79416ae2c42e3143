/*
 * Dagger subcomponent whose builder takes no inputs and builds a graph from
 * TransferAcceptFragmentModule to inject a TransferAcceptFragment.
 */
package com.galrotro.android.dayofevent.transfer.accept

import dagger.Subcomponent

@Subcomponent(modules = [TransferAcceptFragmentModule::class])
interface TransferAcceptFragmentComponent {

    fun inject(transferAcceptFragment: TransferAcceptFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): TransferAcceptFragmentComponent
    }
}
