/*
 * Implemented by the activity component so TransferFragment can obtain its component builder.
 */
package com.galrotro.android.dayofevent.transfer

interface TransferFragmentComponentProvider {
    fun transferFragmentComponentBuilder(): TransferFragmentComponent.Builder
}
