/*
 * Holds a Gson-parsed, parcelable response: soloUrls is the string map under solo_urls, and
 * multiUrl is the string under multi_url.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class GooglePayPassesResponse(
  @SerializedName("solo_urls") val soloUrls: Map<String, String>,
  @SerializedName("multi_url") val multiUrl: String
) : AutoParcelable
