/*
 * Base for four-input typed Epoxy controllers: init applies the duplicate-filter setting, and
 * onExceptionSwallowed passes the exception, the context and that setting to the callback, which
 * ignores them by default.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.Typed4EpoxyController

abstract class NoDuplicateTyped4EpoxyController<T, U, V, W> @JvmOverloads constructor(
    open val context: Context? = null,
    private val handleSwallowedException: (Context?, RuntimeException, Boolean) -> Unit = { _, _, _ -> },
    private val shouldFilterDuplicates: Boolean = true
) : Typed4EpoxyController<T, U, V, W>() {

    init {
        setFilterDuplicates(shouldFilterDuplicates)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        handleSwallowedException(context, exception, shouldFilterDuplicates)
    }
}
