package com.galrotro.android.dayofevent.compat

/**
 * A Facade wrapping relevant Authentication operations.
 */
interface DayOfEventCompatAuthLoginController {
    /**
     * Logs out the current user.
     *
     * @param explicit Whether the user intentionally logged out.
     */
    fun logOut(explicit: Boolean)
}
