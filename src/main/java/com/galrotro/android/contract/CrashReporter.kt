/*
 * Declares two ways to report a Throwable: failsafe and logException.
 */
package com.galrotro.android.contract

interface CrashReporter {
    fun failsafe(throwable: Throwable)
    fun logException(throwable: Throwable)
}
