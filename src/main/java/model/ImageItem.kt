/*
 * A Parcelable data class whose writeToParcel and CREATOR must handle the four fields in the same
 * order: id, name, uri, path.
 */
package model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** One image of the media store: row id, display name, content uri and file path. */
data class ImageItem(val id: Long?, val name: String?, val uri: Uri?, val path: String?) : Parcelable {
    /**
     * filePath and source are both plain aliases of path.
     */
    val filePath: String? get() = path
    val source: String? get() = path

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a null id as null, which a primitive writeLong could not carry.
        dest.writeValue(id)
        dest.writeString(name)
        dest.writeParcelable(uri, flags)
        dest.writeString(path)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ImageItem> {
        override fun createFromParcel(source: Parcel) = ImageItem(
            source.readValue(Long::class.java.classLoader) as Long?, source.readString(),
            source.readParcelable(Uri::class.java.classLoader), source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ImageItem>(size)
    }
}
