/*
 * Models one trending entry from JSON as a title, a trend and an action, and each of these is
 * parcelled by its own nested type. The outer writeToParcel hands the parcel to the three parts in
 * a fixed order, and the matching AutoCreator classes read them back in that order. Reordering the
 * writes on either side shifts every read that follows.
 */
package com.galrotro.api.model.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.event.Event
import com.galrotro.api.model.performer.Performer

import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class TrendingItemData(
    val title: Title,
    val trend: Trend,
    val action: Action
) : AutoParcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TrendingItemData> = `TrendingItemData$$AutoCreator`()
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    title.writeToParcel(dest, flags)
    trend.writeToParcel(dest, flags)
    action.writeToParcel(dest, flags)
  }

  data class Title(
      @SerializedName("primary")
      val textPrimary: String?,
      @SerializedName("secondary")
      val textSecondary: String?
  ) : AutoParcelable {

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Title> = `TrendingItemData$Title$$AutoCreator`()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(textPrimary)
      dest.writeString(textSecondary)
    }
  }

  data class Trend(
      val rank: String?,
      val style: Style,
      val text: String?
  ) : AutoParcelable {

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Trend> = `TrendingItemData$Trend$$AutoCreator`()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(rank)
      // The reader indexes Style.values() with this number, so the order of the constants defines
      // the encoding. For example, NEW is written as 4.
      dest.writeInt(style.ordinal)
      dest.writeString(text)
    }

    /**
     * JSON strings map to constants through SerializedName. For example, "neutral" becomes
     * NEUTRAL.
     */
    enum class Style {
      @SerializedName("positive")
      POSITIVE,

      @SerializedName("negative")
      NEGATIVE,

      @SerializedName("neutral")
      NEUTRAL,

      @SerializedName("none")
      NONE,

      @SerializedName("new")
      NEW
    }
  }

  data class Action(
      val performer: Performer?,
      val event: Event?
  ) : AutoParcelable {

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Action> = `TrendingItemData$Action$$AutoCreator`()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Each nullable part gets a 1 or 0 marker before it, so the reader knows whether to decode a
      // Performer or move on to the event marker.
      performer?.let {
        dest.writeInt(1)
        it.writeToParcel(dest, flags)
      } ?: dest.writeInt(0)

      event?.let {
        dest.writeInt(1)
        it.writeToParcel(dest, flags)
      } ?: dest.writeInt(0)
    }
  }
}
