/*
 * Unchecked error that activePayoutMethod emits when the polled payout method reaches SUSPENDED.
 */
package com.galrotro.android.sdk.payout;

public class PayoutMethodSuspendedError extends RuntimeException {
}
