package com.galrotro.api.model.discovery

sealed class DiscoveryBuzzfeedState {

    /**
     * Abstract so every state must define equality. The data classes do, so two separately created
     * None instances compare equal.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    /** Nothing loading or loaded or errored */
    data class None(private val name: String = "None") : DiscoveryBuzzfeedState()
    /** Loading the top of a new list */
    data class Loading(private val name: String = "Loading") : DiscoveryBuzzfeedState()
    /** A page load has finished */
    data class Complete(private val name: String = "Complete") : DiscoveryBuzzfeedState()
    /** An error has occurred fetching the given page */
    data class Error(val throwable: Throwable) : DiscoveryBuzzfeedState()
    /** There are no further pages in sight */
    data class NoMoreNext(private val name: String = "NoMoreNext") : DiscoveryBuzzfeedState()
}
