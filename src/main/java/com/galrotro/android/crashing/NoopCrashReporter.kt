/*
 * Implements the crash reporter contract with methods that silently discard every throwable they
 * are given.
 */
package com.galrotro.android.crashing

import com.galrotro.android.contract.CrashReporter

class NoopCrashReporter : CrashReporter {
    override fun failsafe(throwable: Throwable) {}

    override fun logException(throwable: Throwable) {}
}
