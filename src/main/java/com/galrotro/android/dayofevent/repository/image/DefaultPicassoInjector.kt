package com.galrotro.android.dayofevent.repository.image

import com.sebchlan.picassocompat.PicassoCompat

/**
 * The app's shared PicassoCompat instance, used to load images straight into views.
 */
interface DefaultPicassoInjector {

  fun defaultPicasso(): PicassoCompat

}
