package com.galrotro.android.dayofevent.generic.content

/**
 * Turns a when over a sealed type into an expression, so the compiler insists on every branch.
 */
internal val <T> T.exhaustive: T
    get() = this
