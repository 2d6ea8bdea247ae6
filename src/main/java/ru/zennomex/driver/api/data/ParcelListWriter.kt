package ru.zennomex.driver.api.data

import android.os.Parcel

/**
 * Starts writing a list to a parcel: the presence marker, then the size. The caller writes the
 * items from the returned iterator.
 */
object ParcelListWriter {
    @JvmStatic
    fun <T> writeListHeader(parcel: Parcel, marker: Int, items: Collection<T>): Iterator<T> {
        parcel.writeInt(marker)
        parcel.writeInt(items.size)
        return items.iterator()
    }

    @JvmStatic
    fun <T> startWriting(parcel: Parcel, marker: Int, items: Collection<T>): Iterator<T> =
        writeListHeader(parcel, marker, items)

    @JvmStatic
    fun <T> writeListStart(parcel: Parcel, marker: Int, items: Collection<T>): Iterator<T> =
        writeListHeader(parcel, marker, items)
}
