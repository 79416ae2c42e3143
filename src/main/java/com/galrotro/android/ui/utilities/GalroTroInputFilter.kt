/*
 * Strips disallowed characters from text entering an editable field: the framework passes the new
 * range to filter, and a subclass judges each character in isAllowed. Returning null keeps the
 * input as typed; a returned builder replaces it.
 */
package com.galrotro.android.ui.utilities

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Input filter that removes every character rejected by [isAllowed].
 */
abstract class GalroTroInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        var stringBuilder: SpannableStringBuilder? = null

        var index = 0
        for (i in start until end) {
            if (isAllowed(source[i])) {
                ++index
            } else {
                if (stringBuilder == null) {
                    stringBuilder = SpannableStringBuilder(source, start, end)
                    // The builder copies the whole range, so the first rejected char sits at i -
                    // start. After each delete the next char shifts into index, so index is not
                    // advanced. For "a1b" with digits rejected: i=1 gives index 1, "ab"; then 'b'
                    // is kept.
                    index = i - start
                }

                // remove this offending char
                stringBuilder.delete(index, index + 1)
            }
        }

        return stringBuilder
    }

    abstract fun isAllowed(char: Char): Boolean
}
