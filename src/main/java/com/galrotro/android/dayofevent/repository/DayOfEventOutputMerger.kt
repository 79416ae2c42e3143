/*
 * Combines a previously stored Buzzfeed output with a newly fetched one. Top-level responses are
 * paired by index, and inner outputs are paired by the id of their first top-level data. Nested
 * content lists are merged item by item by id.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

internal object DayOfEventOutputMerger {

    fun merge(
        old: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?
    ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        // A null output means there is nothing new, so the old output is returned as it is.
        output ?: return old

        // Only indices that exist in the old list are kept. An entry whose merged data is not a
        // content list is dropped.
        val topLevels = old.topLevelResponses.mapIndexedNotNull { index, old ->
            val merged = old.data.merge(output.topLevelResponses.getOrNull(index)?.data) as? MyTicketsBuzzfeedContentList
                ?: return@mapIndexedNotNull null

            old.copy(data = merged)
        }

        // An old inner with no match is merged with null and kept unchanged. New inners whose
        // first top-level id matches no old inner are appended after the merged ones.
        val inners = old.innersResponses.map { old ->
            merge(old, output.innersResponses.firstOrNull { newInner ->
                old.topLevelResponses.firstOrNull()?.data?.id ==
                    newInner.topLevelResponses.firstOrNull()?.data?.id
            })
        }.plus(
            output.innersResponses.filter { newInner ->
                old.innersResponses.none { other ->
                    newInner.topLevelResponses.firstOrNull()?.data?.id ==
                        other.topLevelResponses.firstOrNull()?.data?.id
                }
            }
        )

        // Copying from output means every field other than the two lists comes from the new
        // output.
        return output.copy(
            topLevelResponses = topLevels,
            innersResponses = inners
        )
    }

    fun MyTicketsBuzzfeedContent.merge(
        content: MyTicketsBuzzfeedContent?
    ): MyTicketsBuzzfeedContent {
        content ?: return this

        // Old [1, 2] merged with new [2, 3] gives [1, merged 2, 3]. Old items keep their order,
        // and new ids are appended.
        return if (this is MyTicketsBuzzfeedContentList && content is MyTicketsBuzzfeedContentList) {
            val merged = data.content.map { old ->
                old.merge(content.data.content.firstOrNull { it.id == old.id })
            }
            val newContent = merged.plus(content.data.content.filter { it.id !in merged.map(MyTicketsBuzzfeedContent::id) })
            copy(data = data.copy(content = newContent))
        } else {
            // When either side is not a list, the new content replaces the old.
            content
        }
    }
}
