package com.galrotro.api.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

/**
 * The "images" object of the API: image URLs keyed by size name.
 */
class Image : HashMap<String, String>(), AutoParcelable {

    enum class SquarishSize(val key: String) {
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large"),
        HUGE("huge")
    }

    enum class LandscapeSize(val key: String) {
        BANNER("banner"),
        BLOCK("block")
    }

    fun getSquarishImage(size: SquarishSize): String? = get(size.key)

    fun getLandscapeImage(size: LandscapeSize): String? = get(size.key)

    /**
     * The squarish image for the screen's density (small up to mdpi, then medium, large, huge from
     * xxhdpi), else the nearest larger size, else the nearest smaller one.
     */
    fun imageForDevice(context: Context): String? {
        val density = context.resources.displayMetrics.density
        val wanted = when {
            density >= 3f -> SquarishSize.HUGE
            density >= 2f -> SquarishSize.LARGE
            density >= 1.5f -> SquarishSize.MEDIUM
            else -> SquarishSize.SMALL
        }
        val sizes = SquarishSize.values()
        return (sizes.drop(wanted.ordinal) + sizes.take(wanted.ordinal).reversed())
            .firstNotNullOfOrNull { get(it.key) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(size)
        for ((key, url) in this) {
            parcel.writeString(key)
            parcel.writeString(url)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image = Image().apply {
                repeat(source.readInt()) { put(source.readString()!!, source.readString()!!) }
            }

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
