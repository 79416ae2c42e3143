/*
 * Narrows the shared day-of-event repository contract to widget responses and adds no members.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository

interface WidgetsRepository : DayOfEventRepository<WidgetsResponse>
