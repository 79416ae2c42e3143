/*
 * Read-only Fragment property delegates that look up a value in the fragment's arguments Bundle by
 * key, returning the default when there are no arguments or the lookup yields null.
 */
package com.galrotro.android.sdk.ui.fragment.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal sealed class BundleDelegate<T : Any?>(
    private val key: String,
    private val defaultValue: T,
    private val extract: Bundle.(String) -> T?,
) : ReadOnlyProperty<Fragment, T> {

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {
        return thisRef.arguments?.let { extract(it, key) } ?: defaultValue
    }

    class ParcelableDelegate<T : Parcelable?>(key: String, defaultValue: T) :
        BundleDelegate<T>(key, defaultValue, { getParcelable<Parcelable>(it) as T? })

    /**
     * getBoolean returns false for an absent key and never null, so defaultValue applies only when
     * the fragment has no arguments.
     */
    class BooleanDelegate(key: String, defaultValue: Boolean = false) :
        BundleDelegate<Boolean>(key, defaultValue, { getBoolean(it) })
}
