package com.galrotro.android.dayofevent.mytickets

import android.content.Context
import android.content.Intent

/**
 * Intents for the verification screens an incoming transfer may ask for; null when the host has
 * none, and then nothing starts.
 */
interface MyTicketsRouter {
    fun emailVerificationIntent(context: Context): Intent?

    fun phoneVerificationIntent(context: Context): Intent?
}
