/*
 * Contract for enqueuing work requests and cancelling unique work by name.
 */
package com.galrotro.android.work

interface GalroTroWorkManager {
    fun enqueue(vararg requests: GalroTroWorkRequest)
    fun cancel(vararg requests: GalroTroUniqueWorkRequest)
}
