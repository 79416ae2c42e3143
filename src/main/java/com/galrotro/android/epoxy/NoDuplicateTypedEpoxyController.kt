/*
 * Single-input typed Epoxy controller base; by default the context is null, the error callback
 * ignores everything and duplicate filtering is on, while init applies the flag and swallowed
 * exceptions reach the callback.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController

abstract class NoDuplicateTypedEpoxyController<T> @JvmOverloads constructor(
    open val context: Context? = null,
    private val handleSwallowedException: (Context?, RuntimeException, Boolean) -> Unit = { _, _, _ -> },
    private val shouldFilterDuplicates: Boolean = true
) : TypedEpoxyController<T>() {

    init {
        setFilterDuplicates(shouldFilterDuplicates)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        handleSwallowedException(context, exception, shouldFilterDuplicates)
    }
}
