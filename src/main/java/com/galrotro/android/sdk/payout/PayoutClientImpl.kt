/*
 * Implements the payout client by holding the payout method store that the module passes in.
 */
package com.galrotro.android.sdk.payout

internal class PayoutClientImpl(private val rxPayoutMethodStore: RxPayoutMethodStore) : PayoutClient
