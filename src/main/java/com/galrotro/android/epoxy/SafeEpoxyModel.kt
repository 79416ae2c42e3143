/*
 * Contract for a deferred Epoxy model whose build may yield null.
 */
package com.galrotro.android.epoxy

import com.airbnb.epoxy.EpoxyModel

interface SafeEpoxyModel<T> {

    companion object {
        internal val SHOULD_THROW_ERRORS = false
    }

    fun build(): EpoxyModel<T>?
}
