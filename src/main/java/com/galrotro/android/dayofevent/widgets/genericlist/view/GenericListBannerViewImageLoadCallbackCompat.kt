/*
 * Finishes a banner image load: a failure hides the banner's image, and a success shows it and
 * sets its content description to the given text.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.view.View
import com.sebchlan.picassocompat.CallbackCompat

internal class GenericListBannerViewImageLoadCallbackCompat(
  private val banner: GenericListBannerView,
  private val description: String?,
) : CallbackCompat {
  override fun onError() {
    banner.bannerImage.visibility = View.GONE
  }

  override fun onSuccess() {
    banner.bannerImage.visibility = View.VISIBLE
    banner.bannerImage.contentDescription = description
  }
}
