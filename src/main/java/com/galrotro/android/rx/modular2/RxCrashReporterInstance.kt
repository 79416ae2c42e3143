package com.galrotro.android.rx.modular2

import com.galrotro.android.contract.CrashReporter

/**
 * Holds a reference to a `CrashReporter`
 */
internal object RxCrashReporterInstance {
    /**
     * Must be assigned before first read, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var crashReporter: CrashReporter
}
