package com.galrotro.android.common

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that does nothing; subclasses override the callbacks they need.
 */
open class NoopTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
