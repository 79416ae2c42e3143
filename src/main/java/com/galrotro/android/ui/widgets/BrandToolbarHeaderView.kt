/*
 * A collapsing header with a title, a subtitle, a navigation icon and up to two action icons. As
 * an AppBarLayout scrolls, the header reflows its text between two layouts. setData applies
 * colors, text and heights to the visible text views and to their Copy twins. It then registers
 * pre-draw listeners that build one ReflowAnimator per pair once both views are measured.
 * attachToAppBarLayout sends each scroll offset first to updateElevation, which sets the elevation
 * and drops repeated offsets, and then to setProgress. setProgress seeks the animators to a play
 * time in proportion to the scroll and shifts the icons. The last offsets are stored so
 * updateProgress can reapply them after the animators are rebuilt.
 */
package com.galrotro.android.ui.widgets

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.forceAutoSizeCalculation
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.galrotro.android.ui.utilities.elevationCompat
import com.galrotro.android.ui.utilities.syncStatusBarIconColor
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.android.synthetic.main.sg_brand_toolbar_header.view.*

class BrandToolbarHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyle) {

    // setData reads this for the action bar size, so the injector in init must have set it before
    // setData runs.
    @Inject lateinit var resourcesHelper: ResourcesHelper
    @Inject lateinit var picasso: PicassoCompat
    // This is the last offset accepted by updateElevation; it starts at 0, so a first offset of 0
    // counts as unchanged.
    private var previousVerticalOffset = 0
    // These hold the last arguments to setProgress, which updateProgress replays once an animator
    // has been built.
    private var currentVerticalOffset = 0.0f
    private var maxVerticalOffset = 0.0f
    // This is the elevation at full collapse, 4dp in pixels, which updateElevation scales by the
    // scroll fraction.
    private val endElevation = 4f.dpToPx(context)
    // The animators stay null until a pre-draw listener builds them, and setProgress skips them
    // while they are null.
    private var titleTextReflowAnimator: ReflowAnimator? = null
    private var titleTextAnimator: ValueAnimator? = null
    private var subtitleTextReflowAnimator: ReflowAnimator? = null
    private var subtitleTextAnimator: ValueAnimator? = null
    // Builds the reflow animation once the title and its copy have been measured; stays registered until then
    private val titlePreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        @SuppressLint("RestrictedApi")
        override fun onPreDraw(): Boolean {
            // Text counts as present only if the view is visible and its text is non-empty.
            val hasTitleText = textTitle.visibility == View.VISIBLE && textTitle.text.isNotEmpty()
            var hasTitleMeasurements = false

            if (hasTitleText) {
                hasTitleMeasurements = ViewCompat.isLaidOut(textTitle) && ViewCompat.isLaidOut(
                    textTitleCopy
                ) && textTitle.measuredWidth > 0 && textTitle.measuredHeight > 0 && textTitleCopy.measuredWidth > 0 && textTitleCopy.measuredHeight > 0
            }

            // The autosize pass runs on both views before ReflowAnimator is built, so the animator
            // is created after that call.
            if (hasTitleMeasurements) {
                (textTitle as? AppCompatTextView)?.forceAutoSizeCalculation()
                (textTitleCopy as? AppCompatTextView)?.forceAutoSizeCalculation()

                titleTextReflowAnimator = ReflowAnimator(textTitle, textTitleCopy)
                titleTextAnimator = titleTextReflowAnimator!!.createAnimator()
                // Seeks the new animator to the stored scroll position so the text starts in step
                // with the current offset.
                updateProgress()

                textTitle.viewTreeObserver.removeOnPreDrawListener(this)

                return true
            } else if (hasTitleText) {
                return true
            }

            // With no text, no animator is built; progress is still reapplied for the icons and
            // divider before the listener removes itself.
            updateProgress()

            textTitle.viewTreeObserver.removeOnPreDrawListener(this)

            return true
        }
    }
    // Builds the reflow animation once the subtitle and its copy have been measured; stays registered until then
    private val subtitlePreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        @SuppressLint("RestrictedApi")
        override fun onPreDraw(): Boolean {
            val hasSubtitleText = textSubtitle.visibility == View.VISIBLE && textSubtitle.text.isNotEmpty()
            var hasSubtitleMeasurements = false

            if (hasSubtitleText) {
                hasSubtitleMeasurements = ViewCompat.isLaidOut(textSubtitle) && ViewCompat.isLaidOut(
                    textSubtitleCopy
                ) && textSubtitle.measuredWidth > 0 && textSubtitle.measuredHeight > 0 && textSubtitleCopy.measuredWidth > 0 && textSubtitleCopy.measuredHeight > 0
            }

            // Same steps as the title listener, applied to the subtitle and its copy.
            if (hasSubtitleMeasurements) {
                (textSubtitle as? AppCompatTextView)?.forceAutoSizeCalculation()
                (textSubtitleCopy as? AppCompatTextView)?.forceAutoSizeCalculation()

                subtitleTextReflowAnimator = ReflowAnimator(textSubtitle, textSubtitleCopy)
                subtitleTextAnimator = subtitleTextReflowAnimator!!.createAnimator()
                updateProgress()

                textSubtitle.viewTreeObserver.removeOnPreDrawListener(this)

                return true
            } else if (hasSubtitleText) {
                return true
            }

            updateProgress()

            textSubtitle.viewTreeObserver.removeOnPreDrawListener(this)

            return true
        }
    }

    // Tint applied to the icon views, replaced by setData.
    private var iconTint = 0
    // Defaults used unless XML attributes supply other icons; the !! requires these resources to
    // resolve.
    private var drawableNavigation =
        AppCompatResources.getDrawable(context, R.drawable.sg_ic_arrow_back_white_24dp)!!
    private var drawableActionOne = AppCompatResources.getDrawable(context, R.drawable.sg_copied_ic_sg_filters_large)!!
    private var drawableActionTwo = AppCompatResources.getDrawable(context, R.drawable.sg_copied_ic_sg_filters_large)!!
    private var drawableActionAlternate =
        AppCompatResources.getDrawable(context, R.drawable.sg_ic_close_white_24dp)!!

    init {
        FrameLayout.inflate(context, R.layout.sg_brand_toolbar_header, this)

        // The layout editor skips injection, so the injected fields stay unset there.
        if (!isInEditMode) {
            val viewInjector: BrandToolbarHeaderViewInjector? = GalroTroDaggerUtils.getViewComponent(
                context = context,
                systemServiceName = BrandToolbarHeaderViewInjector.COMPONENT_NAME
            )
            viewInjector?.inject(this)
        }

        // The built-in title and status bar scrim of CollapsingToolbarLayout are turned off
        // because the inflated layout draws its own text and background.
        statusBarScrim = null
        clipChildren = false
        isTitleEnabled = false

        // An XML icon replaces a default only when it is given, and each action icon is shown only
        // if its attribute is set; with no attrs the layout's own visibility stays.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SgBrandToolbarHeaderView)

            val drawableActionOne = typedArray.getDrawableCompat(R.styleable.SgBrandToolbarHeaderView_sgActionIconOne, context)
            val drawableActionAlternate = typedArray.getDrawableCompat(R.styleable.SgBrandToolbarHeaderView_sgActionIconAlternate, context)
            val drawableActionTwo = typedArray.getDrawableCompat(R.styleable.SgBrandToolbarHeaderView_sgActionIconTwo, context)
            typedArray.recycle()

            imageAction.visibility = if (drawableActionOne != null) View.VISIBLE else View.GONE
            imageActionTwo.visibility = if (drawableActionTwo != null) View.VISIBLE else View.GONE

            drawableActionOne?.let { this.drawableActionOne = it }
            drawableActionAlternate?.let { this.drawableActionAlternate = it }
            drawableActionTwo?.let { this.drawableActionTwo = it }
        }

        // Mutating gives each header its own drawable state, so the color filters below do not
        // change other users of the same resource.
        drawableNavigation = drawableNavigation.wrapAndMutate()
        drawableActionOne = drawableActionOne.wrapAndMutate()
        drawableActionAlternate = drawableActionAlternate.wrapAndMutate()
        drawableActionTwo = drawableActionTwo.wrapAndMutate()

        imageNavigation.setImageDrawable(drawableNavigation)
        imageAction.setImageDrawable(drawableActionOne)
        imageActionTwo.setImageDrawable(drawableActionTwo)

        iconTint = ContextCompat.getColor(context, R.color.sg_brand_text_inverse)

        imageNavigation.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        imageAction.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        imageActionTwo.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)

        // The alternate icon is filtered too, even though it is not shown yet, so setActionState
        // can swap it in already tinted.
        drawableNavigation.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        drawableActionOne.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        drawableActionAlternate.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        drawableActionTwo.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)

        imageNavigation.setOnClickListener {
            listener?.onClickNavigation()
        }

        imageAction.setOnClickListener {
            listener?.onClickActionOne()
        }

        imageActionTwo.setOnClickListener {
            listener?.onClickActionTwo()
        }

        // A tap anywhere on the header also reports onClickActionOne.
        this.setOnClickListener {
            listener?.onClickActionOne()
        }
    }

    // The drawable is mutated both before and after wrapping, so both the source and the wrapper
    // are separate from shared state.
    private fun Drawable.wrapAndMutate(): Drawable {
        val wrappedDrawable = DrawableCompat.wrap(this.mutate())
        return wrappedDrawable.mutate()
    }

    fun setShowNavigation(showNavigation: Boolean) {
        imageNavigation.visibility = if (showNavigation) View.VISIBLE else View.GONE
    }

    // Swaps between the alternate and normal icon in the first action slot without changing its
    // visibility.
    fun setActionState(showing: Boolean) {
        imageAction.setImageDrawable(if (showing) drawableActionAlternate else drawableActionOne)
    }

    fun setActionTwoVisibility(showing: Boolean) {
        imageActionTwo.visibility = if (showing) View.VISIBLE else View.GONE
    }

    // Fades by alpha alone; visibility and the click listener stay as they are.
    private fun setShowAction(showAction: Boolean) {
        ViewCompat.animate(imageAction)
            .alpha(if (showAction) 1f else 0f)
            .withLayer()
            .start()
    }

    private fun setShowActionTwo(showAction: Boolean) {
        ViewCompat.animate(imageActionTwo)
            .alpha(if (showAction) 1f else 0f)
            .withLayer()
            .start()
    }

    // JvmOverloads gives Java callers overloads that leave off trailing parameters.
    @JvmOverloads
    fun setData(
        title: String?,
        subtitle: String? = null,
        @ColorInt headerColor: Int? = null,
        @ColorInt iconColor: Int? = null,
        @ColorInt textColor: Int? = null,
        showDivider: Boolean = true,
        showAction: Boolean = false,
        showActionTwo: Boolean = false,
        @ColorRes titleTextColorDefaultRes: Int = R.color.sg_brand_text_primary,
        @ColorRes subtitleTextColorDefaultRes: Int = R.color.sg_brand_text_primary
    ) {
        setShowAction(showAction)
        setShowActionTwo(showActionTwo)

        // A header with no color is white, and that color also drives the status bar icon color
        // and the listener's accent.
        val colorToUse = headerColor ?: ContextCompat.getColor(context, R.color.sg_white)
        this.setBackgroundColor(colorToUse)
        this.syncStatusBarIconColor(colorToUse)

        listener?.setAccentColor(colorToUse)

        // An explicit textColor wins; otherwise a colored header gets the inverse text color, and
        // the default white header uses the given default resource.
        val titleColor = textColor ?: context.getColorCompat(
            if (headerColor != null) R.color.sg_brand_text_inverse else titleTextColorDefaultRes
        )
        val subtitleColor = textColor ?: context.getColorCompat(
            if (headerColor != null) R.color.sg_brand_text_inverse else subtitleTextColorDefaultRes
        )

        textTitle.setTextColor(titleColor)
        textTitleCopy.setTextColor(titleColor)
        textSubtitle.setTextColor(subtitleColor)
        textSubtitleCopy.setTextColor(subtitleColor)

        // An explicit iconColor wins; otherwise icons use the main primary color on the white
        // default header and the inverse color on a colored one.
        iconTint = iconColor ?: context.getColorCompat(
            if (headerColor == null) R.color.sg_brand_main_primary else R.color.sg_brand_text_inverse
        )

        imageNavigation.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        imageAction.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        imageActionTwo.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)

        textTitle.text = title
        textTitleCopy.text = title

        textSubtitle.text = subtitle
        textSubtitleCopy.text = subtitle

        // The subtitle slot is 12dp tall when empty and 22dp when it has text.
        val subtitleLayoutParams = textSubtitle.layoutParams
        subtitleLayoutParams.height = (ViewUtils.dpToPx(
            context,
            if (subtitle.isNullOrEmpty()) 12f else 22f
        )).toInt()
        textSubtitle.layoutParams = subtitleLayoutParams

        val paddingBottom =
            resources.getDimensionPixelSize(R.dimen.brand_toolbar_margin_bottom)

        val actionBarSize = resourcesHelper.getActionBarSize(context)
        // Example: with actionBarSize 168px, 12dp equal to 36px and paddingBottom 24px,
        // fullTitleHeight = 168 − 36 − 48 = 84px.
        val fullTitleHeight =
            actionBarSize - (ViewUtils.dpToPx(context, 12f)).toInt() - (2 * paddingBottom)
        val titleCopyLayoutParams = textTitleCopy.layoutParams

        titleCopyLayoutParams.height =
            resources.getDimensionPixelSize(R.dimen.brand_toolbar_title_size)

        // Without a subtitle, the title copy takes the whole computed height in place of the fixed
        // title dimension.
        if (subtitle.isNullOrEmpty()) {
            titleCopyLayoutParams.height = fullTitleHeight
        }

        textTitleCopy.layoutParams = titleCopyLayoutParams

        val subtitleCopyLayoutParams = textSubtitleCopy.layoutParams
        // With the numbers above and no subtitle, this gives (168 − 84) / 2 − 24 = 18px.
        subtitleCopyLayoutParams.height = if (subtitle.isNullOrEmpty()) {
            ((actionBarSize - fullTitleHeight) / 2) - paddingBottom
        } else {
            resources.getDimensionPixelSize(R.dimen.brand_toolbar_subtitle_size)
        }
        textSubtitleCopy.layoutParams = subtitleCopyLayoutParams

        // Old animators are reset before the views are measured again and the animators rebuilt.
        titleTextReflowAnimator?.reset()
        subtitleTextReflowAnimator?.reset()

        // The listeners build the animators after the layout that requestLayout triggers.
        textTitle.viewTreeObserver.addOnPreDrawListener(titlePreDrawListener)
        textSubtitle.viewTreeObserver.addOnPreDrawListener(subtitlePreDrawListener)
        requestLayout()

        viewDivider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    fun updateProgress() {
        setProgress(currentVerticalOffset, maxVerticalOffset)
    }

    // Both offsets are stored before use so that updateProgress can repeat this call later.
    fun setProgress(currentVerticalOffset: Float, maxVerticalOffset: Float) {
        this.currentVerticalOffset = currentVerticalOffset
        this.maxVerticalOffset = maxVerticalOffset

        // The scroll fraction uses the absolute offset: −60 of a 120 range gives 0.5, so playTime
        // is half of DURATION; a zero range gives 0.
        val percentage = if (maxVerticalOffset == 0f) 0f else abs(currentVerticalOffset) / maxVerticalOffset
        val playTime = (percentage * ReflowAnimator.DURATION).toLong()
        titleTextAnimator?.currentPlayTime = playTime
        subtitleTextAnimator?.currentPlayTime = playTime

        // Offsets grow more negative as the bar collapses, so −60 moves the icons down 30px and
        // they scroll at half speed.
        val parallax = -currentVerticalOffset / 2
        imageNavigation.translationY = parallax
        imageAction.translationY = parallax
        imageActionTwo.translationY = parallax
        // The divider alpha is interpolated between 0 and 0.5 by 1 − percentage, so it fades as
        // the header collapses.
        viewDivider.alpha = AnimationUtils.lerp(0f, 0.5f, 1 - percentage)
    }

    fun attachToAppBarLayout(layoutAppBar: AppBarLayout) {
        // Progress is updated only when updateElevation accepts the offset, so repeated offsets do
        // no work.
        layoutAppBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (updateElevation(appBarLayout, verticalOffset)) {
                    setProgress(verticalOffset.toFloat(), appBarLayout.totalScrollRange.toFloat())
                }
            }
        })
    }

    // Returns false and changes nothing when the offset equals the last one; otherwise it stores
    // it and scales elevation, e.g. offset −60 with range 120 gives half of endElevation.
    fun updateElevation(
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
        maxVerticalOffset: Float = appBarLayout.totalScrollRange.toFloat()
    ): Boolean {
        if (previousVerticalOffset == verticalOffset) {
            return false
        }

        previousVerticalOffset = verticalOffset

        val percentage = if (maxVerticalOffset == 0f) 0f else abs(verticalOffset) / maxVerticalOffset
        appBarLayout.elevationCompat = endElevation * percentage
        return true
    }

    // Callbacks for icon and header clicks, plus the header color chosen in setData.
    interface Listener {
        fun setAccentColor(@ColorInt color: Int)
        fun onClickNavigation()
        fun onClickActionOne()
        fun onClickActionTwo()
    }
    // With no listener set, clicks and accent color updates are dropped.
    var listener: Listener? = null
}
