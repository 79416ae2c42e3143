package com.galrotro.android.dayofevent.widgets.api

import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse

/**
 * Fetches an event's widgets (directions, weather, lists, image cards).
 */
interface WidgetsApi : DayOfEventApi<WidgetsResponse>
