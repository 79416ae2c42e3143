/*
 * Hands out the TransferAcceptFragmentComponent builder to code that injects the fragment.
 */
package com.galrotro.android.dayofevent.transfer.accept

interface TransferAcceptFragmentComponentProvider {
    fun transferAcceptFragmentComponentBuilder(): TransferAcceptFragmentComponent.Builder
}
