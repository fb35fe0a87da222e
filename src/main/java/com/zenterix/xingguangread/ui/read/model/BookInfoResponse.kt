/*
 * Wraps a single BookInfo so a whole response can be parcelled. It adds no data of its own, so its
 * parcel content is exactly the wrapped BookInfo's.
 */
package com.zenterix.xingguangread.ui.read.model

import android.os.Parcel
import android.os.Parcelable

data class BookInfoResponse(
    val book_info: BookInfo
): Parcelable {
    // book_info is written inline by writeToParcel, so it is read back with BookInfo's creator
    constructor(parcel: Parcel) : this(
        BookInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes no marker or length first, so reading must start exactly where this record
        // begins.
        book_info.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookInfoResponse> {
        override fun createFromParcel(parcel: Parcel): BookInfoResponse {
            return BookInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<BookInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
