/*
 * Rebuilds a Prompt from a Parcel, reading each field in the order Prompt.writeToParcel writes it.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

class PromptAutoCreator : Parcelable.Creator<Prompt> {
    override fun createFromParcel(source: Parcel): Prompt {
        val type: String? = source.readString()
        val dataType: String? = source.readString()
        // Two ints: a presence flag, then an ordinal; for example flag 1 and ordinal 2 picks the
        // third PromptStyleType constant, and flag 0 reads nothing more.
        val styleType: PromptStyleType? = if (source.readInt() == 0) null else PromptStyleType.values()[source.readInt()]
        val data: PromptData? = if (source.readInt() == 0) null else PromptData.CREATOR.createFromParcel(source)
        val id: String = source.readString()
        val meta: PromptMeta? = if (source.readInt() == 0) null else PromptMeta.CREATOR.createFromParcel(source)

        return Prompt(type, dataType, styleType, data, id, meta)
    }

    override fun newArray(size: Int): Array<Prompt?> = arrayOfNulls(size)
}
