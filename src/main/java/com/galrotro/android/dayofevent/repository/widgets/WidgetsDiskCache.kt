package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache

/**
 * The widgets responses kept on disk, one per event id.
 */
interface WidgetsDiskCache : DayOfEventDiskCache<WidgetsResponse>
