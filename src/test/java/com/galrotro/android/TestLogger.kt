/*
 * Records each log call as one entry in lines: the level letter, then the message. The tag is
 * dropped, so tests can assert on what was logged.
 */
package com.galrotro.android

import com.galrotro.android.contract.Logger

/** A logger for tests: keeps every line. */
class TestLogger : Logger {
    val lines = mutableListOf<String>()

    override fun v(tag: String, message: String?) { lines += "v $message" }
    override fun d(tag: String, message: String?) { lines += "d $message" }
    override fun i(tag: String, message: String?) { lines += "i $message" }
    override fun w(tag: String, message: String?) { lines += "w $message" }
    override fun e(tag: String, message: String?) { lines += "e $message" }
    /**
     * The throwable is appended in its string form, and a null message or throwable appears as the
     * text null.
     */
    override fun e(tag: String, message: String?, t: Throwable?) { lines += "e $message $t" }
}
