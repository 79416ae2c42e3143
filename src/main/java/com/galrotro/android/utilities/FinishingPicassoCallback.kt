package com.galrotro.android.utilities

import com.sebchlan.picassocompat.CallbackCompat

/**
 * A Picasso callback for callers that only need to know that a load is over: [finished] runs
 * once the image is shown or has failed.
 */
abstract class FinishingPicassoCallback : CallbackCompat {

    abstract fun finished()

    override fun onSuccess() = finished()

    override fun onError() = finished()
}
