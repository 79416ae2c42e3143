/*
 * Lists ingestion sources; Gson maps each lowercase JSON name to a constant, and logName holds a
 * readable label.
 */
package com.galrotro.api.model.performeringestion

import com.google.gson.annotations.SerializedName

enum class PerformerIngestionService(val logName: String) {
    @SerializedName("spotify")
    SPOTIFY("Spotify"),

    @SerializedName("facebook")
    FACEBOOK("Facebook"),

    @SerializedName("android")
    MEDIA_STORE("Media Store")
}
