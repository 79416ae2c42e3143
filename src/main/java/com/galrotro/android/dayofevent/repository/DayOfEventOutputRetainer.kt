/*
 * Trims a Buzzfeed output down to the content whose meta marks it as cacheable, recursing through
 * inner outputs and nested content lists. The result is null when nothing cacheable is left.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

internal object DayOfEventOutputRetainer {

    /**
     * Remove any [MyTicketsBuzzfeedContent.Meta.cache] == false [MyTicketsBuzzfeedContent]
     */
    fun retain(
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
    ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>? {
        val innersResponses = mutableListOf<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>()
        val topLevelResponses = mutableListOf<MyTicketsBuzzfeedResponse>()

        // Each inner output is trimmed recursively, and inners that trim to null are dropped.
        output.innersResponses.mapNotNullTo(innersResponses) {
            return@mapNotNullTo retain(it)
        }

        output.topLevelResponses.mapNotNullTo(topLevelResponses) {
            // A top-level entry is dropped when its trimmed data is null or not a content list.
            val retained = it.data.retain() as? MyTicketsBuzzfeedContentList
                ?: return@mapNotNullTo null

            it.copy(data = retained)
        }

        // If no top-level response survives, the whole output becomes null, even when some inner
        // outputs were retained.
        topLevelResponses.ifEmpty { return null }

        return output.copy(
            topLevelResponses = topLevelResponses,
            innersResponses = innersResponses
        )
    }

    fun MyTicketsBuzzfeedContent.retain(): MyTicketsBuzzfeedContent? {
        // Cacheable content is kept whole, including all of its children, without checking them.
        if (meta != null && meta!!.cache)
            return this

        // A non-cacheable list keeps only its cacheable descendants. For example, children
        // [cache=true, cache=false leaf] leave one child. A non-cacheable leaf yields null.
        return if (this is MyTicketsBuzzfeedContentList) {
            val newContent = data.content.mapNotNullTo(mutableListOf()) {
                it.retain()
            }

            // If no child is left, the list itself yields null.
            newContent.ifEmpty { return null }

            copy(data = data.copy(content = newContent))
        } else {
            null
        }
    }
}
