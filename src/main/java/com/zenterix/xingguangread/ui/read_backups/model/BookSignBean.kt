/*
 * Holds a saved chapter position for a book and makes it Parcelable for Android Bundles and
 * Intents. writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 */
package com.zenterix.xingguangread.ui.read_backups.model

import android.os.Parcel
import android.os.Parcelable

data class BookSignBean(var id:Int = 0,var bookUrl: String = "",var chapterUrl:String = "",var chapterName:String = "",var saveTime:Long = System.currentTimeMillis(),var edit:Boolean = false): Parcelable {

    /**
     * Write order is id, three strings, saveTime, edit, and must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(bookUrl)
        out.writeString(chapterUrl)
        out.writeString(chapterName)
        out.writeLong(saveTime)
        // The Boolean is sent as an int, 1 or 0, and read back as true for any nonzero value.
        out.writeInt(if (edit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0;
    }

    class Creator:Parcelable.Creator<BookSignBean>{
        override fun createFromParcel(parcel:Parcel):BookSignBean {
            return BookSignBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size:Int):Array<BookSignBean?> {
            return arrayOfNulls(size)
        }
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<BookSignBean> = Creator()
    }
}
