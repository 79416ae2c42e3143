/*
 * Rebuilds AutocompleteResponseMeta from a parcel. A nonzero int flag is followed by a count and
 * then that many MetaExperiment records, each read through MetaExperiment.CREATOR.
 */
package com.galrotro.api.model.autocomplete

class AutocompleteResponseMetaAutoCreator : android.os.Parcelable.Creator<com.galrotro.api.model.autocomplete.AutocompleteResponseMeta> {
    override fun newArray(size: kotlin.Int): kotlin.Array<com.galrotro.api.model.autocomplete.AutocompleteResponseMeta?> = kotlin.arrayOfNulls(size)

    override fun createFromParcel(source: android.os.Parcel): com.galrotro.api.model.autocomplete.AutocompleteResponseMeta = AutocompleteResponseMeta(
        if (source.readInt() != 0) {
            // With size 3, three experiments are read in order. A list that is present but empty
            // gives size 0 and an empty ArrayList, which is distinct from null.
            val size = source.readInt()
            java.util.ArrayList<com.galrotro.api.model.response.meta.MetaExperiment>().also { list -> repeat(size) { list.add(com.galrotro.api.model.response.meta.MetaExperiment.CREATOR.createFromParcel(source)) } }
        } else {
            null
        }
    )
}
