/*
 * Three values held as a Kotlin data class; the static create gives Java callers a factory in
 * place of the constructor.
 */
package com.galrotro.java.util

/**
 * Three values held together.
 */
data class Tuple3<A, B, C>(@JvmField val first: A, @JvmField val second: B, @JvmField val third: C) {
    companion object {
        @JvmStatic
        fun <A, B, C> create(first: A, second: B, third: C): Tuple3<A, B, C> = Tuple3(first, second, third)
    }
}
