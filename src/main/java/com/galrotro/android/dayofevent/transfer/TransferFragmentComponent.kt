/*
 * Component contract that injects a TransferFragment, created through its nested Builder.
 */
package com.galrotro.android.dayofevent.transfer

interface TransferFragmentComponent {

    interface Builder {
        fun build(): TransferFragmentComponent
    }

    fun inject(transferFragment: TransferFragment)
}
