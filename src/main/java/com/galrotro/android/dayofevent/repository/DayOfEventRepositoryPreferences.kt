package com.galrotro.android.dayofevent.repository

/**
 * What the day-of-event repositories keep between runs.
 */
interface DayOfEventRepositoryPreferences {
    /** When My Tickets was last fetched with success, in System.currentTimeMillis(); 0 for never. */
    var successfulLastFetchTimeInSystemMillis: Long
}
