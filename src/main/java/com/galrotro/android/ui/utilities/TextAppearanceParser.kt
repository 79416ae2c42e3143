/*
 * Reads a text appearance style into fields once, at construction, and turns them into a TextPaint
 * or a Typeface. The init block reads size, colours, style, typeface, font family, caps and shadow
 * values from the Material TextAppearance styleable, then reads letter spacing separately. getFont
 * resolves the font on its first call and caches it through fontResolved; toTextPaint combines
 * that font with the size, default colour and letter spacing.
 */
package com.galrotro.android.ui.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.R
import com.google.android.material.resources.MaterialResources

@SuppressLint("PrivateResource", "RestrictedApi", "Recycle")
class TextAppearanceParser(private val context: Context, private val textAppearance: Int) {

    private val TAG = "TextAppearance"
    private val TYPEFACE_SANS = 1
    private val TYPEFACE_SERIF = 2
    private val TYPEFACE_MONOSPACE = 3

    private var textSize: Float = 0f
    private var textColor: ColorStateList? = null
    private var textColorHint: ColorStateList? = null
    private var textColorLink: ColorStateList? = null
    private var textStyle = -1
    private var typeface = -1
    private var fontFamily: String? = null
    private var fontFamilyResourceId = -1
    private var font: Typeface? = null
    private var fontResolved = false
    private var textAllCaps = false
    private var shadowColor: ColorStateList? = null
    private var shadowDx: Float = 0f
    private var shadowDy: Float = 0f
    private var shadowRadius: Float = 0f
    private var letterSpacing: Float = 0f

    init {
        val array = context.obtainStyledAttributes(textAppearance, R.styleable.TextAppearance)
        textSize = array.getDimension(R.styleable.TextAppearance_android_textSize, 0f)
        textColor = MaterialResources.getColorStateList(context, array, R.styleable.TextAppearance_android_textColor)
        textColorHint = MaterialResources.getColorStateList(context, array, R.styleable.TextAppearance_android_textColorHint)
        textColorLink = MaterialResources.getColorStateList(context, array, R.styleable.TextAppearance_android_textColorLink)
        textStyle = array.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL)
        // Defaults to TYPEFACE_SANS, so the last fallback is sans serif when the style sets no
        // typeface.
        typeface = array.getInt(R.styleable.TextAppearance_android_typeface, TYPEFACE_SANS)

        // The app fontFamily attribute wins over android:fontFamily when present; the chosen index
        // feeds both the resource id and the string below.
        val fontFamilyId =
            if (array.hasValue(R.styleable.TextAppearance_fontFamily))
                R.styleable.TextAppearance_fontFamily
            else
                R.styleable.TextAppearance_android_fontFamily

        // A family given as a plain name yields id 0 but a non-null string, which
        // createFallbackFont uses.
        fontFamilyResourceId = array.getResourceId(fontFamilyId, 0)
        fontFamily = array.getString(fontFamilyId)
        textAllCaps = array.getBoolean(R.styleable.TextAppearance_textAllCaps, false)
        shadowColor = MaterialResources.getColorStateList(context, array, R.styleable.TextAppearance_android_shadowColor)
        shadowDx = array.getFloat(R.styleable.TextAppearance_android_shadowDx, 0f)
        shadowDy = array.getFloat(R.styleable.TextAppearance_android_shadowDy, 0f)
        shadowRadius = array.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0f)
        array.recycle()

        // The letterSpacing attribute exists only from API 21, so it stays 0 on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val array = context.obtainStyledAttributes(textAppearance, intArrayOf(android.R.attr.letterSpacing))
            letterSpacing = array.getFloat(0, 0f)
            array.recycle()
        }
    }

    fun toTextPaint(): TextPaint {
        return TextPaint().apply {
            typeface = getFont(context)
            textSize = this@TextAppearanceParser.textSize
            // The appearance must define textColor; the paint takes its default colour, ignoring
            // the other states.
            color = textColor!!.defaultColor
            setLetterSpacingCompat(this@TextAppearanceParser.letterSpacing)
        }
    }

    fun getFont(context: Context): Typeface? {
        // After the first call the cached font is returned, even when a different context is
        // passed.
        if (fontResolved) return font

        // Restricted contexts skip loading a resource font and go straight to the fallbacks.
        if (!context.isRestricted) {
            try {
                font = ResourcesCompat.getFont(context, fontFamilyResourceId)
                if (font != null) {
                    // Applies textStyle to the loaded font, such as bold on a regular family.
                    font = Typeface.create(font, textStyle)
                }
            } catch (exception: UnsupportedOperationException) {
            } catch (exception: Resources.NotFoundException) {
            } catch (exception: Exception) {
                // Missing resources and unsupported loading fall through silently to the fallback;
                // other errors are logged first.
                Log.d(TAG, "Error loading font ${fontFamily!!}", exception)
            }
        }

        createFallbackFont()
        fontResolved = true
        return font
    }

    private fun createFallbackFont() {
        // The first fallback builds a font from the family name with textStyle.
        if (font == null && fontFamily != null) {
            font = Typeface.create(fontFamily, textStyle)
        }

        if (font == null) {
            // The second fallback maps the typeface attribute: 1 sans serif, 2 serif, 3 monospace,
            // anything else the default.
            font = when (typeface) {
                TYPEFACE_SANS -> Typeface.SANS_SERIF
                TYPEFACE_SERIF -> Typeface.SERIF
                TYPEFACE_MONOSPACE -> Typeface.MONOSPACE
                else -> Typeface.DEFAULT
            }

            font = Typeface.create(font, textStyle)
        }
    }
}
