/*
 * Holds a sticker pack's id, name, description and sticker ids, as parsed from JSON by the
 * provider. It implements Parcelable by hand so it can be passed through Bundles.
 */
package com.brinotix.stickermaker.ui.screens.watsaps

import android.os.Parcel
import android.os.Parcelable

data class StickerPackMeta(
    val id: String?,
    val name: String?,
    val description: String?,
    val stickerIds: ArrayList<String>?,
): Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. The two must change together, or
     * values shift between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeStringList(stickerIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerPackMeta> {
        override fun createFromParcel(parcel: Parcel): StickerPackMeta {
            return StickerPackMeta(parcel)
        }

        override fun newArray(size: Int): Array<StickerPackMeta?> {
            return arrayOfNulls(size)
        }
    }
}
