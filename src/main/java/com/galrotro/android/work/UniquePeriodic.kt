/*
 * Pairs a periodic request with its unique name and the policy applied when that name is already
 * enqueued.
 */
package com.galrotro.android.work

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest

data class UniquePeriodic(
    override val uniqueName: String,
    val policy: ExistingPeriodicWorkPolicy,
    override val request: PeriodicWorkRequest
) : GalroTroWorkRequest(), GalroTroUniqueWorkRequest
