package com.galrotro.android.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.galrotro.android.ui.R
import com.galrotro.java.util.Tuple2

/**
 * This is a dummy view whose only purpose is the allow us the ability to calculate the aggregate screen heights of
 * total line text between certain font styles and sizes (different views), and allows us to reserve the
 * total real estate of potentially variable text heights so views don't overlap.
 */
public class SgDummyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Cache this value.  Since this is just a dummy, it's unlikely to change
    private var cachedMeasuredHeight = -1

    /**
     * Cache our TextPaint objects so they are reused.  This code may be called from various different places and
     * using the same TextPaint repeatedly is a simple way to speed things up
     */
    private val textValues: MutableList<Tuple2<String, TextPaint>> = mutableListOf()

    init {
        initialize(attrs, defStyleAttr, defStyleRes)
    }

    private fun initialize(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // In edit mode no text values are added, so the measured height is 0.
        if (!isInEditMode) {
            context.obtainStyledAttributes(attrs, R.styleable.SgDummyTextView, defStyleAttr, defStyleRes).apply {
                val textAppearanceOne = getResourceId(R.styleable.SgDummyTextView_sgTextAppearanceOne, -1)
                val textAppearanceTwo = getResourceId(R.styleable.SgDummyTextView_sgTextAppearanceTwo, -1)
                // Both resource ids are read before recycling, so the later per-appearance lookups
                // do not depend on this array.
                recycle()

                addTextValue(attrs, textAppearanceOne, R.attr.sgLineCountOne)
                addTextValue(attrs, textAppearanceTwo, R.attr.sgLineCountTwo)
            }
        }

        // Mark this as invisible so it's not visible to the user nor accessible to the accessibility system,
        // still taking up space in the layout
        visibility = INVISIBLE
    }

    private fun addTextValue(attrs: AttributeSet?, textAppearanceResourceId: Int, lintCountAttribute: Int) {
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

        var textAppearanceFontFamily = -1
        context.obtainStyledAttributes(textAppearanceResourceId, intArrayOf(R.attr.fontFamily)).apply {
            textAppearanceFontFamily = getResourceId(0, -1)
            recycle()
        }

        var textAppearanceTextSize = 0
        context.obtainStyledAttributes(textAppearanceResourceId, R.styleable.SgDummyTextView).apply {
            // Falls back to a size of 0 when the appearance has no textSize.
            textAppearanceTextSize = getDimensionPixelSize(R.styleable.SgDummyTextView_android_textSize, 0)
            recycle()
        }

        var lineCount = 1
        context.obtainStyledAttributes(attrs, intArrayOf(lintCountAttribute)).apply {
            // Falls back to one line when the view does not set the line count attribute.
            lineCount = getInt(0, 1)
            recycle()
        }

        // A value of -1 means the appearance names no font family, so the paint keeps its default
        // typeface.
        if (textAppearanceFontFamily != -1) {
            textPaint.typeface = Typeface.create(ResourcesCompat.getFont(context, textAppearanceFontFamily), Typeface.NORMAL)
        }
        textPaint.textSize = textAppearanceTextSize.toFloat()

        // Builds lineCount - 1 newlines, because a StaticLayout of n newlines lays out n + 1
        // lines. For example, lineCount 3 gives "\n\n", which measures three lines, and lineCount
        // 1 gives an empty string, which still measures one line.
        val repeatingText = ArrayList<String>().apply {
            for (i in 0 until (lineCount - 1)) {
                add("\n")
            }
        }.joinToString(separator = "")

        textValues.add(Tuple2(repeatingText, textPaint))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Only perform a calculation once since this component will never change sizes
        if (cachedMeasuredHeight == -1) {
            // Stacks the heights of both text appearances. The width from the first measure pass
            // is the only one used, and later passes reuse the cached sum.
            cachedMeasuredHeight = textValues.fold(initial = 0, operation = { heightSum, textLayoutValue ->
                heightSum + StaticLayout(
                    textLayoutValue.first,
                    textLayoutValue.second,
                    width,
                    Layout.Alignment.ALIGN_NORMAL,
                    1f,
                    1f,
                    true
                ).height
            })
        }

        setMeasuredDimension(width, cachedMeasuredHeight)
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        // NO-op
    }
}
