/*
 * Pairs an image url with its Gson-mapped z_index float so the pair can be written to a Parcel.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class LayeredImage(val url: String, @SerializedName("z_index") val zIndex: Float) : AutoParcelable
