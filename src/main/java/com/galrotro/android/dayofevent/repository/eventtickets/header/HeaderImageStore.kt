package com.galrotro.android.dayofevent.repository.eventtickets.header

import com.galrotro.android.dayofevent.repository.image.DayOfEventImageStore

/**
 * Fetches temporary, locally stored versions of header images.
 */
interface HeaderImageStore : DayOfEventImageStore<HeaderImageData, HeaderImageMeta>
