/*
 * Lets any no-argument lambda be wrapped in a RateLimiter with the default 10-second window.
 */
@file:JvmName("RateLimiterKt")

package com.galrotro.android.utilities

fun (() -> Unit).rateLimit() = RateLimiter.limit(this)
