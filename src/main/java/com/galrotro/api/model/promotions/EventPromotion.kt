/*
 * Models event promotions as a sealed hierarchy of three variants: price drop, event detail and a
 * catch-all. Each variant carries an id, a content type, an optional image and its own display
 * info. Gson fills them through the @SerializedName keys, and they travel between Android
 * components as Parcelables. PriceDrop and Unknown take their creators from
 * AutoParcelable.creator. EventDetail writes its fields by hand, and its two separate creator
 * classes must read those fields back in the same order.
 */
package com.galrotro.api.model.promotions

import android.os.Parcel
import com.galrotro.api.model.helper.writeNullable
import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.image.Image
import io.mironov.smuggler.AutoParcelable

/**
 * Event promotion data model.
 */
@SuppressLint("ParcelCreator")
sealed class EventPromotion : Parcelable {
    abstract val id: String
    abstract val contentType: ContentType
    abstract val images: Image?
    abstract fun validate(): Boolean

    enum class ContentType {
        @SerializedName("event_detail")
        EVENT_DETAIL,

        @SerializedName("event_price_drop")
        PRICE_DROP,

        UNKNOWN
    }

    data class PriceDrop(
        @SerializedName("promotion_id")
        override val id: String,
        @SerializedName("content_type")
        override val contentType: ContentType,
        @SerializedName("display_info")
        val displayInfo: DisplayInfo,
        override val images: Image?
    ) : EventPromotion(), AutoParcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PriceDrop> = AutoParcelable.Companion.creator(PriceDrop::class.java)
        }

        data class DisplayInfo(
            @SerializedName("low_price")
            val lowPrice: String?,
            val time: String?,
            @SerializedName("drop_percentage")
            val dropPercentage: String?,
            val description: String,
            val title: String
        ) : AutoParcelable

        override fun validate(): Boolean {
            return displayInfo != null &&
                displayInfo.title != null &&
                displayInfo.description != null
        }
    }

    data class EventDetail(
        @SerializedName("promotion_id")
        override val id: String,
        @SerializedName("content_type")
        override val contentType: ContentType,
        @SerializedName("display_info")
        val displayInfo: DisplayInfo,
        override val images: Image?
    ) : EventPromotion(), AutoParcelable {
        data class DisplayInfo(
            val description: String,
            val title: String
        ) : AutoParcelable {
            /**
             * Writes description before title, the order
             * EventPromotionEventDetailDisplayInfoAutoCreator reads them back in.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(description)
                parcel.writeString(title)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DisplayInfo> = EventPromotionEventDetailDisplayInfoAutoCreator()
            }
        }

        // The layout EventPromotionEventDetailAutoCreator reads.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // Stored as the ordinal: for example, PRICE_DROP goes out as 1, and the creator reads
            // values()[1] back.
            parcel.writeInt(contentType.ordinal)
            // Written inline rather than as a nested Parcelable, so the two display strings sit
            // directly between the ordinal and the image data.
            displayInfo.writeToParcel(parcel, flags)
            // The creator reads an int here and then reads an Image only when that int is nonzero,
            // so this call must produce that layout.
            parcel.writeNullable(images, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EventDetail> = EventPromotionEventDetailAutoCreator()
        }

        override fun validate(): Boolean {
            return displayInfo != null &&
                displayInfo.title != null &&
                displayInfo.description != null
        }
    }

    /**
     * Catch-all variant; _contentType and images default to null, so it can be built from only an
     * id and display info.
     */
    data class Unknown(
        @SerializedName("content_type")
        val _contentType: ContentType? = null,
        override val images: Image? = null,
        @SerializedName("promotion_id")
        override val id: String,
        @SerializedName("display_info")
        val displayInfo: DisplayInfo
    ) : EventPromotion(), AutoParcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Unknown> = AutoParcelable.Companion.creator(Unknown::class.java)
        }

        /**
         * Falls back to UNKNOWN when no content type was set, so callers always get a non-null
         * value.
         */
        override val contentType: ContentType
            get() = _contentType ?: ContentType.UNKNOWN

        data class DisplayInfo(
            val description: String,
            val title: String
        ) : AutoParcelable

        override fun validate(): Boolean {
            return displayInfo != null &&
                displayInfo.title != null &&
                displayInfo.description != null
        }
    }
}
