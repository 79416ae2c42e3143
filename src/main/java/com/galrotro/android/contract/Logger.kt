/*
 * Logging levels from verbose to error; the message and the throwable may be null.
 */
package com.galrotro.android.contract

interface Logger {
    fun v(tag: String, message: String?)
    fun d(tag: String, message: String?)
    fun i(tag: String, message: String?)
    fun w(tag: String, message: String?)
    fun e(tag: String, message: String?)
    fun e(tag: String, message: String?, t: Throwable?)
}
