package com.galrotro.api.model.autocomplete

/**
 * Rebuilds an AutocompleteList from a parcel made by its writeToParcel. It reads the name string,
 * then each nullable non-string field behind an int flag, then the image URL string.
 */
class AutocompleteListAutoCreator : android.os.Parcelable.Creator<AutocompleteList> {
    override fun newArray(size: kotlin.Int): kotlin.Array<AutocompleteList?> = kotlin.arrayOfNulls(size)

    override fun createFromParcel(source: android.os.Parcel): AutocompleteList = AutocompleteList(
        source.readString(),
        if (source.readInt() != 0) {
            source.readDouble()
        } else {
            null
        },
        if (source.readInt() != 0) {
            com.galrotro.api.model.discovery.ListResource.CREATOR.createFromParcel(source)
        } else {
            null
        },
        if (source.readInt() != 0) {
            com.galrotro.api.model.discovery.ListResource.CREATOR.createFromParcel(source)
        } else {
            null
        },
        if (source.readInt() != 0) {
            com.galrotro.api.model.Image.CREATOR.createFromParcel(source)
        } else {
            null
        },
        source.readString()
    )
}
