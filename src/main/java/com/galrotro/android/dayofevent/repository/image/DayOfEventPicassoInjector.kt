package com.galrotro.android.dayofevent.repository.image

import com.sebchlan.picassocompat.PicassoCompat

/**
 * A PicassoCompat instance that is exclusively used to fetch Day of Event files.
 */
interface DayOfEventPicassoInjector {

  fun dayOfEventPicasso(): PicassoCompat

}
