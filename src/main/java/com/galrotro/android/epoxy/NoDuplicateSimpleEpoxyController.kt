/*
 * Epoxy controller that sets duplicate filtering at construction and hands each swallowed
 * exception to a callback supplied by the caller, along with the context and the filtering flag.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.SimpleEpoxyController

open class NoDuplicateSimpleEpoxyController @JvmOverloads constructor(
    open val context: Context? = null,
    private val handleSwallowedException: (Context?, RuntimeException, Boolean) -> Unit = { _, _, _ -> },
    private val shouldFilterDuplicates: Boolean = true
) : SimpleEpoxyController() {

    init {
        setFilterDuplicates(shouldFilterDuplicates)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        handleSwallowedException(context, exception, shouldFilterDuplicates)
    }
}
