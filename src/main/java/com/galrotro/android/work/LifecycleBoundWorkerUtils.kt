package com.galrotro.android.work

object LifecycleBoundWorkerUtils {
    /** The unique work name of a worker class: its class name. */
    @JvmStatic
    fun createUniqueName(workerClass: Class<*>): String = workerClass.name
}
