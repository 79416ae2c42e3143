/*
 * Declares no methods, so any class can implement it without adding code.
 */
package com.galrotro.android.dayofevent.transfer.accept;

public interface TransferAcceptPaymentMethodItemViewModelBuilder {
}
