package com.galrotro.android.work

/**
 * Declares no members.
 */
object LifecycleBoundWorkerUtils
