package app.parcel

import android.os.Parcel

/**
 * Starts writing a list to a parcel: its size, which the reader takes before the items. The caller
 * writes the items from the returned iterator.
 */
object ParcelableListWriter {
    @JvmStatic
    fun <T> writeSizeAndIterate(items: Collection<T>, parcel: Parcel): Iterator<T> {
        parcel.writeInt(items.size)
        return items.iterator()
    }
}
