package com.galrotro.android.dayofevent.transfer.accept

interface TransferAcceptViewInjector {
    companion object {
        /**
         * The canonical class name is the key passed to GalroTroDaggerUtils.getViewComponent.
         */
        @JvmField
        val COMPONENT_NAME = TransferAcceptViewInjector::class.java.canonicalName
    }
}
