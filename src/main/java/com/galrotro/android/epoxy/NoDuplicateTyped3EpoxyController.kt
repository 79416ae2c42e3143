/*
 * Base for controllers that build models from three typed inputs; duplicate filtering is fixed in
 * init, and any exception Epoxy swallows goes to the supplied callback with the context and flag.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.Typed3EpoxyController

abstract class NoDuplicateTyped3EpoxyController<T, U, V> @JvmOverloads constructor(
    open val context: Context? = null,
    private val handleSwallowedException: (Context?, RuntimeException, Boolean) -> Unit = { _, _, _ -> },
    private val shouldFilterDuplicates: Boolean = true
) : Typed3EpoxyController<T, U, V>() {

    init {
        setFilterDuplicates(shouldFilterDuplicates)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        handleSwallowedException(context, exception, shouldFilterDuplicates)
    }
}
