/*
 * Map-data update that holds a LyftData and, when invoked, returns a copy of the given MapData
 * with only that field replaced.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class LyftDataMapDataUpdate(
    private val lyftData: EventTicketsViewModel.MapData.LyftData,
) : (EventTicketsViewModel.MapData) -> EventTicketsViewModel.MapData {

    override fun invoke(data: EventTicketsViewModel.MapData): EventTicketsViewModel.MapData {
        return data.copy(
            lyftData = lyftData,
        )
    }
}
