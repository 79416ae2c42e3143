/*
 * Sends every Logger level to Android's log through logChunks, which splits each message into
 * pieces of at most 4000 characters so that no single log entry is longer than that. Each piece
 * goes through logChunk, and subclasses can override it to send the output somewhere else.
 */
package com.galrotro.android.sdk.util

import android.util.Log
import com.galrotro.android.contract.Logger
import kotlin.math.min

internal open class AndroidLogger : Logger {

    companion object {
        private var LOG_CHUNK_SIZE = 4000
    }

    override fun v(tag: String, message: String?) {
        this.logChunks(Log.VERBOSE, tag, message)
    }

    override fun w(tag: String, message: String?) {
        this.logChunks(Log.WARN, tag, message)
    }

    override fun d(tag: String, message: String?) {
        this.logChunks(Log.DEBUG, tag, message)
    }

    override fun i(tag: String, message: String?) {
        this.logChunks(Log.INFO, tag, message)
    }

    override fun e(tag: String, message: String?) {
        this.logChunks(Log.ERROR, tag, message)
    }

    override fun e(tag: String, message: String?, t: Throwable?) {
        this.logException(tag, message, t)
    }

    /**
     * Writes the message chunks at ERROR level first, then writes a separate error line that
     * carries the throwable's stack trace.
     */
    open fun logException(tag: String, message: String?, t: Throwable?) {
        this.logChunks(Log.ERROR, tag, message)
        Log.e(tag, " ^-------[ Error ]", t)
    }

    /**
     * Walks the message in steps of LOG_CHUNK_SIZE: a 9000-character message prints as pieces of
     * 4000, 4000 and 1000 characters, and an empty message prints nothing.
     */
    open fun logChunks(priority: Int, tag: String, message: String?) {
        val length = message!!.length

        var chunkCount = 0
        while (chunkCount < length) {
            this.logChunk(priority, tag, message.substring(chunkCount, min(length, chunkCount + LOG_CHUNK_SIZE)))
            chunkCount += LOG_CHUNK_SIZE
        }
    }

    open fun logChunk(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}
