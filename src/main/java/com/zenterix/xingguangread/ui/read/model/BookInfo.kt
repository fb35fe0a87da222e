/*
 * Carries one book's details and lets them be parcelled, for example in an Intent or Bundle. A
 * Parcel stores values by position, with no field names. The Parcel constructor must therefore
 * read the fields in exactly the order writeToParcel writes them, and CREATOR calls that
 * constructor to rebuild an instance. Adding, removing or reordering a field means changing both
 * sides at the same position.
 */
package com.zenterix.xingguangread.ui.read.model

import android.os.Parcel
import android.os.Parcelable

data class BookInfo(
    val author: String,
    val book_key: String,
    val book_name: String,
    var chapter_num: Int,
    val class_id: Int,
    val class_name: String,
    val cover_pic: String,
    val digest: String,
    val id: Int,
    val is_ad: Int,
    val is_coo: Int,
    val is_end: Int,
    val is_end_txt: String,
    val man: String,
    val roles: String,
    val screen: Boolean,
    val tags: List<String>,
    val unlock_num: Int,
    val use_status: Int,
    val woman: String,
    val is_sub: Boolean,
    val sub_txt: String,
    val over_tips: String,
    val over_name: String,
    val btn_text: String,
    val subtitle: String
) : Parcelable {
    /**
     * Each readString() result is asserted non-null, so a parcel holding a null string at any of
     * these positions throws here. Reads follow the constructor's parameter order, which matches
     * the write order below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.createStringArrayList() as List<String>,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author)
        parcel.writeString(book_key)
        parcel.writeString(book_name)
        parcel.writeInt(chapter_num)
        parcel.writeInt(class_id)
        parcel.writeString(class_name)
        parcel.writeString(cover_pic)
        parcel.writeString(digest)
        parcel.writeInt(id)
        parcel.writeInt(is_ad)
        parcel.writeInt(is_coo)
        parcel.writeInt(is_end)
        parcel.writeString(is_end_txt)
        parcel.writeString(man)
        parcel.writeString(roles)
        // Booleans are written as 1 or 0 and read back as true for any nonzero int; is_sub below
        // works the same way.
        parcel.writeInt(if (screen) 1 else 0)
        // Read back with createStringArrayList, so the restored tags are a new ArrayList with the
        // same items in order.
        parcel.writeStringList(tags)
        parcel.writeInt(unlock_num)
        parcel.writeInt(use_status)
        parcel.writeString(woman)
        parcel.writeInt(if (is_sub) 1 else 0)
        parcel.writeString(sub_txt)
        parcel.writeString(over_tips)
        parcel.writeString(over_name)
        parcel.writeString(btn_text)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android finds a Parcelable's factory through a static field with that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<BookInfo> {
        override fun createFromParcel(parcel: Parcel): BookInfo {
            return BookInfo(parcel)
        }

        override fun newArray(size: Int): Array<BookInfo?> {
            return arrayOfNulls(size)
        }
    }

}
