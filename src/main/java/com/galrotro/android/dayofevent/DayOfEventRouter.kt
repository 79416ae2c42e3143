package com.galrotro.android.dayofevent

import android.content.Intent
import android.net.Uri
import com.galrotro.android.dayofevent.api.model.core.Venue

/**
 * Intents for the screens outside day of event that DayOfEventNavigatorDelegate opens. The host
 * app supplies it; a null intent means the host has no such screen, and nothing starts.
 */
interface DayOfEventRouter {

    fun rootDiscovery(): Intent?

    fun auth(): Intent?

    fun auth(
        dismissOnConnect: Boolean,
        connectEmail: String?,
        loginOnly: Boolean,
        reason: String?,
    ): Intent?

    fun addTickets(): Intent?

    fun transactions(): Intent?

    fun locationDirections(location: Venue?): Intent?

    fun barcodeIngestion(): Intent?

    fun documentChooser(): Intent?

    fun uploadPdf(data: Uri, fileName: String): Intent?
}
