/*
 * Shows a banner row with a primary title, an optional secondary title and an optional image
 * loaded with Picasso. Construction inflates the layout and, outside edit mode, asks the Context's
 * injector to fill picasso, which setData needs before it loads an image. The load callback then
 * sets the image view's visibility and accessibility text.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.genericlist.R
import com.galrotro.android.dayofevent.widgets.genericlist.viewInjector
import com.galrotro.android.dayofevent.widgets.genericlist.util.toDisplayString
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

class GenericListBannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  @Inject
  lateinit var picasso: PicassoCompat

  private val title by findViewLazy<GalroTroTextView>(R.id.title)
  private val subTitle by findViewLazy<GalroTroTextView>(R.id.subTitle)

  internal val bannerImage by findViewLazy<ImageView>(R.id.bannerImage)
  /**
   * Builds a fresh callback for each load, carrying the image's accessibility text, which is
   * applied only if the load succeeds.
   */
  private val imageLoadCallback: (String?) -> CallbackCompat = { accessibilityText ->
    GenericListBannerViewImageLoadCallbackCompat(this@GenericListBannerView, accessibilityText)
  }

  init {
    inflate(context, R.layout.sg_generic_list_banner_view, this)

    if (!isInEditMode) {
      context.viewInjector?.inject(this)
    }
  }

  fun setData(bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData) {
    // The secondary title goes in the title view and hides it when empty, while the primary title
    // is set on subTitle as it is.
    title.setTextOrGoneIfEmpty(bannerData.secondaryTitle?.toDisplayString())
    subTitle.text = bannerData.primaryTitle.toDisplayString()

    val image = bannerData.image?.url

    if (image != null) {
      picasso.load(image.url)
        .into(bannerImage, imageLoadCallback(image.accessibilityText))
    } else {
      bannerImage.visibility = View.GONE
    }
  }
}
