/*
 * Provides a TransferClient built as an anonymous object overriding nothing.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.sdk.transfer.TransferClient

public class DummyModule {

    fun provideTransferClient(): TransferClient = object : TransferClient {}
}
