package com.galrotro.android.contract

import rx.Observable
import java.util.concurrent.TimeUnit

/**
 * All three streams emit NetworkStatus. Only connectedWithTimeout limits how long a subscriber
 * waits for a connection.
 */
interface NetworkStatusService {
    /**
     * Provides the current status when subscribed, followed by updates each time it changes.
     * Implementations may choose to emit the same status multiple times, or filter data in particular ways.
     */
    fun statusUpdates(): Observable<NetworkStatus>

    /**
     * Subscribing to this observable will line you up for callbacks from the network status service when the device comes online.
     * The stream will emit once per connection
     */
    fun connected(): Observable<NetworkStatus>

    /**
     * Subscribing to this observable will line you up for callbacks from the network status service when the device comes online.
     * The stream will emit once per connection
     * Subscriptions are not released/detached until a connection occurs or the provided waiting time elapses
     */
    fun connectedWithTimeout(timeout: Long, timeUnit: TimeUnit): Observable<NetworkStatus>
}
