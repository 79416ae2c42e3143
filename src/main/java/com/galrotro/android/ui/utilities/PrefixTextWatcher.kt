package com.galrotro.android.ui.utilities

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Keeps a fixed prefix, such as a currency sign, at the start of an edit text: whatever is typed
 * follows one copy of the prefix, and a field with nothing after the prefix is left empty, or,
 * with showPrefixWhileFocused, shows the lone prefix while it has focus.
 */
class PrefixTextWatcher private constructor(
    private val editText: EditText,
    private val prefix: String,
    private val showPrefixWhileFocused: Boolean
) : TextWatcher {

    private var updating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (updating) return
        val text = s.toString()
        val body = text.replace(prefix, "")
        val wanted = if (body.isEmpty() && !(showPrefixWhileFocused && editText.hasFocus())) "" else prefix + body
        if (wanted != text) {
            updating = true
            s.replace(0, s.length, wanted)
            updating = false
        }
    }

    companion object {
        /**
         * The focus listener, if any, hears every focus change after the prefix is updated.
         */
        @JvmStatic
        fun attachToEditText(
            editText: EditText,
            prefix: String,
            showPrefixWhileFocused: Boolean,
            onFocusChangeListener: View.OnFocusChangeListener?
        ): PrefixTextWatcher {
            val watcher = PrefixTextWatcher(editText, prefix, showPrefixWhileFocused)
            editText.addTextChangedListener(watcher)
            editText.setOnFocusChangeListener { view, hasFocus ->
                watcher.afterTextChanged(editText.editableText)
                if (hasFocus) editText.setSelection(editText.length())
                onFocusChangeListener?.onFocusChange(view, hasFocus)
            }
            return watcher
        }
    }
}
