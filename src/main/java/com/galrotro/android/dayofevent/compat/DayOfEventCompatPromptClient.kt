/*
 * Declares one dismiss operation that takes a prompt id and an optional event id.
 */
package com.galrotro.android.dayofevent.compat

interface DayOfEventCompatPromptClient {
    fun dismiss(promptId: String, eventId: Int?)
}
