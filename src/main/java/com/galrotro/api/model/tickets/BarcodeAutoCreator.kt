/*
 * Reads a Barcode from a Parcel as a url string, a type flag and ordinal, then a value string.
 */
package com.galrotro.api.model.tickets

class BarcodeAutoCreator : android.os.Parcelable.Creator<Barcode> {
            override fun createFromParcel(parcel: android.os.Parcel): Barcode {
                // A zero flag means no type, and an ordinal outside BarcodeType.values() throws.
                return Barcode(parcel.readString(),if(parcel.readInt() != 0){BarcodeType.values()[parcel.readInt()]}else{null},parcel.readString())
            }

            override fun newArray(size: Int): Array<Barcode?> {
                return arrayOfNulls<Barcode>(size)
            }
        }
