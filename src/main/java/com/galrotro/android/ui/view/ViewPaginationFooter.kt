/*
 * Shows the footer under a paged list in one of four looks chosen by the ListMetadata state:
 * empty, a loading indicator, an error with icon, message and up to two buttons, or a single
 * load-more button. onBindData first sets visibility for the state, then fills icon, tint, message
 * and button texts from the error metadata, but only for ERROR. The bound metadata is kept so the
 * two button handlers can run its error actions later, while a load-more tap goes to the Listener
 * instead.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.galrotro.android.ui.R
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView

open class ViewPaginationFooter : FrameLayout {

    constructor(context: Context) : this(context, null)
    /**
     * Inflates the footer layout into this view and points both buttons at the error-action
     * handlers; onBindData swaps buttonOne's handler for LOAD_MORE and sets it back for ERROR.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        inflate(context, R.layout.sg_view_pagination_footer, this)

        findViewById<GalroTroButton>(R.id.buttonOne).setOnClickListener {

            onClickButtonOne()
        }

        findViewById<GalroTroButton>(R.id.buttonTwo).setOnClickListener {

            onClickButtonTwo()
        }
    }

    /**
     * Last bound metadata, read by the button handlers at tap time; while it is null, taps on
     * either button do nothing.
     */
    private var listMetadata: ListMetadata? = null

    fun onBindData(listMetadata: ListMetadata) {

        this.listMetadata = listMetadata.copy()

        when (listMetadata.state) {

            ListMetadata.State.NONE -> {

                findViewById<FrameLayout>(R.id.layoutIcon).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layoutTextAndButtons).visibility = View.GONE
            }
            ListMetadata.State.LOADING -> {

                findViewById<FrameLayout>(R.id.layoutIcon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imageError).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layoutTextAndButtons).visibility = View.GONE
                findViewById<GalroTroContentLoadingProgressBar>(R.id.progressLoading).show()
            }
            ListMetadata.State.ERROR -> {

                findViewById<FrameLayout>(R.id.layoutIcon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imageError).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.layoutTextAndButtons).visibility = View.VISIBLE
                findViewById<GalroTroContentLoadingProgressBar>(R.id.progressLoading).hide()

                // Rebinding is needed because LOAD_MORE replaces buttonOne's listener; without it,
                // an ERROR bound after LOAD_MORE would still fire load more. buttonTwo's listener
                // is never replaced, so it needs no rebinding.
                findViewById<GalroTroButton>(R.id.buttonOne).setOnClickListener {

                    onClickButtonOne()
                }
            }
            ListMetadata.State.LOAD_MORE -> {

                findViewById<FrameLayout>(R.id.layoutIcon).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layoutTextAndButtons).visibility = View.VISIBLE
                findViewById<GalroTroTextView>(R.id.textError).visibility = View.GONE

                findViewById<GalroTroButton>(R.id.buttonOne).visibility = View.VISIBLE
                findViewById<GalroTroButton>(R.id.buttonTwo).visibility = View.GONE

                findViewById<GalroTroButton>(R.id.buttonOne).setText(R.string.sg_load_more)

                // Captures this call's listMetadata argument; if listener is null at tap time, the
                // tap does nothing.
                findViewById<GalroTroButton>(R.id.buttonOne).setOnClickListener {

                    this.listener?.onClickLoadMore(listMetadata)
                }
            }
            else -> { }
        }

        // apply error metadata

        val listErrorMetadata = listMetadata.listErrorMetadata

        // Runs only for ERROR with error metadata; an ERROR bound without it keeps whatever icon,
        // message and button texts an earlier bind set.
        if (listMetadata.state == ListMetadata.State.ERROR && listErrorMetadata != null) {

            // error icon

            when (listErrorMetadata.errorIconResource == null) {

                // With no icon resource the drawable is cleared and the image hidden, overriding
                // the VISIBLE set for ERROR above.
                true -> {

                    findViewById<ImageView>(R.id.imageError).setImageDrawable(null)
                    findViewById<ImageView>(R.id.imageError).visibility = View.GONE
                }
                false -> {

                    findViewById<ImageView>(R.id.imageError).setImageResource(listErrorMetadata.errorIconResource!!)
                    findViewById<ImageView>(R.id.imageError).visibility = View.VISIBLE
                }
            }

            // error color filter

            when (listErrorMetadata.colorFilterColor == null) {

                true -> {

                    findViewById<ImageView>(R.id.imageError).clearColorFilter()
                }
                false -> {

                    // SRC_IN paints the given color over the icon's opaque pixels, so the icon
                    // keeps its shape but takes a single color.
                    findViewById<ImageView>(R.id.imageError).setColorFilter(

                        PorterDuffColorFilter(listErrorMetadata.colorFilterColor!!, PorterDuff.Mode.SRC_IN)
                    )
                }
            }

            // error message

            findViewById<GalroTroTextView>(R.id.textError).setText(listErrorMetadata.errorMessage)
            // TextUtils.isEmpty is true for null or zero length, so a missing message hides the
            // text view.
            findViewById<GalroTroTextView>(R.id.textError).visibility = if (TextUtils.isEmpty(listErrorMetadata.errorMessage)) View.GONE else View.VISIBLE

            // error buttons

            findViewById<GalroTroButton>(R.id.buttonOne).setText(listErrorMetadata.errorButtonTextOne)
            findViewById<GalroTroButton>(R.id.buttonTwo).setText(listErrorMetadata.errorButtonTextTwo)

            // Each button shows only when its text is non-empty; for example, text for button one
            // and null for button two leaves a single button.
            findViewById<GalroTroButton>(R.id.buttonOne).visibility = if (TextUtils.isEmpty(listErrorMetadata.errorButtonTextOne)) View.GONE else View.VISIBLE
            findViewById<GalroTroButton>(R.id.buttonTwo).visibility = if (TextUtils.isEmpty(listErrorMetadata.errorButtonTextTwo)) View.GONE else View.VISIBLE
        }
    }

    // region Interaction

    fun onClickButtonOne() {

        // Runs the first error action only if the metadata, its error metadata and the action are
        // all set; otherwise it is a no-op.
        this.listMetadata?.listErrorMetadata?.errorActionOne?.call()
    }

    fun onClickButtonTwo() {

        this.listMetadata?.listErrorMetadata?.errorActionTwo?.call()
    }

    // Interface

    interface Listener {

        fun onClickLoadMore(listMetadata: ListMetadata)
    }

    /**
     * Read at tap time, so it may be set before or after onBindData.
     */
    var listener: Listener? = null

    // endregion
}
