/*
 * Abstract two-input typed Epoxy controller that sets duplicate filtering once in init and
 * forwards each swallowed exception, plus the context and filter flag, to a callback that does
 * nothing by default.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.Typed2EpoxyController

abstract class NoDuplicateTyped2EpoxyController<T, U> @JvmOverloads constructor(
    open val context: Context? = null,
    private val handleSwallowedException: (Context?, RuntimeException, Boolean) -> Unit = { _, _, _ -> },
    private val shouldFilterDuplicates: Boolean = true
) : Typed2EpoxyController<T, U>() {

    init {
        setFilterDuplicates(shouldFilterDuplicates)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        handleSwallowedException(context, exception, shouldFilterDuplicates)
    }
}
