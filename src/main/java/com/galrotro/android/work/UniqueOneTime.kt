/*
 * Pairs a one-time request with its unique name and the policy applied when that name is already
 * enqueued.
 */
package com.galrotro.android.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest

data class UniqueOneTime(
    override val uniqueName: String,
    val policy: ExistingWorkPolicy,
    override val request: OneTimeWorkRequest
) : GalroTroWorkRequest(), GalroTroUniqueWorkRequest
