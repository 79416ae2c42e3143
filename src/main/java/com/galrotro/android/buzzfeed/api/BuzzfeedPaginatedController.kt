package com.galrotro.android.buzzfeed.api

/** A controller for paginated lists.  */
interface BuzzfeedPaginatedController<Input> {


    /**
     * Loads more items for the list with [listId].
     */
    fun loadMore(listId: String, overrideError: Boolean = false)

    /**
     * Like loadMore but with no listId; overrideError defaults to false.
     */
    fun loadMoreVertically(overrideError: Boolean = false)

    /**
     * Force refresh a set of data.
     */
    fun reload(listId: String)

    /**
     * Clears the list with [listId].
     */
    fun clear(listId: String)
}
