/*
 * Pairs a type name with a number so Android can pass it in a Parcel, writing the name before the
 * int.
 */
package com.cyrorio.corporate.utils

import android.os.Parcel
import android.os.Parcelable

data class TransactionType(val name: String, val numValue: Int) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(name)
        out.writeInt(numValue)
    }
    companion object
    {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionType> {
            // Reads in the same order writeToParcel writes; changing only one of the two orders
            // mixes up the values.
            override fun createFromParcel(parcel: Parcel): TransactionType {
                return TransactionType(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<TransactionType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
