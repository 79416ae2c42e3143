/*
 * Holds mutable display state for one list: an optional id, a load state, whether a header shows,
 * and error details.
 */
package com.galrotro.android.ui.model

data class ListMetadata(
    var listId: String? = null,
    @JvmField var state: State = State.NONE,
    var showingHeader: Boolean = false,
    @JvmField var listErrorMetadata: ListErrorMetadata? = ListErrorMetadata()
) {
    enum class State { NONE, LOADING, ERROR, LOAD_MORE }
}
