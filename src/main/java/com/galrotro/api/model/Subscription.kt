package com.galrotro.api.model

import com.galrotro.api.model.event.Event

import io.mironov.smuggler.AutoParcelable

/**
 * The quantity is a plain Int. The event may be absent and stay null.
 */
data class Subscription(
        @JvmField var quantity: Int,
        @JvmField var event: Event?): AutoParcelable
