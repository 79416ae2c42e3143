/*
 * Two values held as a Kotlin data class; the static create lets Java callers build one without
 * the constructor.
 */
package com.galrotro.java.util

/**
 * Two values held together.
 */
data class Tuple2<A, B>(@JvmField val first: A, @JvmField val second: B) {
    companion object {
        @JvmStatic
        fun <A, B> create(first: A, second: B): Tuple2<A, B> = Tuple2(first, second)
    }
}
