/*
 * Keeps SDK state in the app's default SharedPreferences through property delegates: a Long fetch
 * timestamp and a city location with its source, each stored as a string. The location is turned
 * into JSON with Gson, and the source is stored as its enum name. The shared Pref base decides,
 * per delegate, whether writes use the synchronous commit() or the asynchronous apply().
 * setCityLocation writes the two location keys in two separate edits, so a read made between them
 * can pair the new location with the old source.
 */
package com.galrotro.android.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.android.location.controller.PreferencesLocation
import com.galrotro.api.model.CityLocation
import com.galrotro.java.util.Tuple2
import kotlin.reflect.KProperty

class SdkPreferences(context: Context) : PreferencesLocation, DayOfEventRepositoryPreferences {

    private val gson = Gson()

    /**
     * Opened lazily, so the preferences file is first touched on the first property access, not
     * when the object is built.
     */
    private val sharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    /**
     * commitImmediately() makes this delegate write with commit(), so the timestamp is on disk
     * when the setter returns; the other delegates use apply().
     */
    override var successfulLastFetchTimeInSystemMillis: Long by LongPref(
        "myTicketsFetchLastSuccessfulTime",
    ).commitImmediately()

    /**
     * A null location is stored as a null string; a missing key reads back as the null default,
     * and the deserialize function maps that to null.
     */
    var cityLocation: CityLocation? by ObjectPref(
        "geoLocation",
        serialize = {
            it?.let {
                gson.toJson(it)
            }
        },
        deserialize = {
            it?.let {
                gson.fromJson(it, CityLocation::class.java)
            }
        }
    )
    /**
     * valueOf throws IllegalArgumentException if the stored name matches no current LocationSource
     * constant.
     */
    var locationSource: LocationSource? by ObjectPref<LocationSource>(
        key = "geoLocationSource",
        serialize = { it?.name },
        deserialize = { it?.let { LocationSource.valueOf(it) } }
    )

    override fun setCityLocation(location: CityLocation?, source: LocationSource?) {
        cityLocation = location
        locationSource = source
    }

    override fun getCityLocation(): Tuple2<CityLocation?, LocationSource?> {
        return Tuple2.create(cityLocation, locationSource)
    }

    /**
     * T is the concrete subclass type, so commitImmediately() can return the delegate in its own
     * type for chaining.
     */
    open inner class Pref<T> {
        private var commitImmediately = false

        @SuppressLint("ApplySharedPref")
        protected fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
            val editor = edit().block()
            if (commitImmediately) {
                editor.commit()
            } else {
                editor.apply()
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun commitImmediately() = apply {
            commitImmediately = true
        } as T
    }

    inner class LongPref(
        val key: String,
        private val defaultValue: Long = 0
    ) : Pref<LongPref>() {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Long {
            // A key that was never written reads as defaultValue, which is 0 unless given.
            return sharedPreferences.getLong(key, defaultValue)
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
            sharedPreferences.edit { putLong(key, value) }
        }
    }

    inner class ObjectPref<T>(
        val key: String,
        private val defaultValue: String? = null,
        private val serialize: (T?) -> (String?),
        private val deserialize: (String?) -> (T?)
    ) : Pref<ObjectPref<T>>() {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
            return deserialize(sharedPreferences.getString(key, defaultValue))
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            val serializedString = serialize(value)
            sharedPreferences.edit { putString(key, serializedString) }
        }
    }

    companion object
}
