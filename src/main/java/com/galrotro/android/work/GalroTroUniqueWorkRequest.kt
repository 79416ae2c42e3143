package com.galrotro.android.work

import androidx.work.WorkRequest

/**
 * Work kept under one unique name, by which it is also cancelled.
 */
interface GalroTroUniqueWorkRequest {
    val uniqueName: String
    val request: WorkRequest
}
