/*
 * Wraps a validator and a builder into a SafeEpoxyModel whose build returns null instead of
 * failing on invalid input, and builds a list of such models while dropping the nulls.
 */
@file:JvmName("SafeEpoxyModelKt")

package com.galrotro.android.epoxy

import com.airbnb.epoxy.EpoxyModel

fun <T> Any.safeModel(
    validator: () -> Boolean,
    builder: () -> EpoxyModel<T>
): SafeEpoxyModel<T> {
    return object : SafeEpoxyModel<T> {
        override fun build(): EpoxyModel<T>? {
            return try {
                // Only IllegalArgumentException is caught, whether it comes from this check or is
                // thrown inside builder; any other exception propagates to the caller.
                if (!validator()) throw IllegalArgumentException("Tried to build invalid model")

                return builder()
            } catch (exception: IllegalArgumentException) {
                // We may still be realizing we have an invalid model during the build phase
                if (SafeEpoxyModel.SHOULD_THROW_ERRORS) throw IllegalStateException("Model cannot be built safely", exception)

                return null
            }
        }
    }
}

fun List<SafeEpoxyModel<*>>.buildSafely(): List<EpoxyModel<*>> {
    return this.mapNotNull { it.build() }
}
