/*
 * Read-only delegate that computes its value once, on first read, from a context fetched only
 * then, so the context may exist after construction.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class PropertyDelegate<T>(
    private val contextProvider: () -> Context,
    private val extractFun: (Context) -> T
) : ReadOnlyProperty<Any, T> {

    val value: T by lazy {
        extractFun.invoke(contextProvider.invoke())
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return value
    }
}
