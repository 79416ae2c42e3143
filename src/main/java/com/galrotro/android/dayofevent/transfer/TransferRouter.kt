package com.galrotro.android.dayofevent.transfer

import android.content.Intent

/**
 * Provides intents for screens reached from the transfer flow.
 */
interface TransferRouter {

    /**
     * @return an Intent for the Edit Payout Method screen.
     */
    fun editPayoutMethod(): Intent

    /**
     * @return an Intent for contacting support by email.
     */
    fun emailContactQuery(): Intent
}
