/*
 * Reads one Parcelable from the parcel's current position through the given class's loader,
 * appends it to results, and returns index plus delta, e.g. 3 and 1 give 4.
 */
package ru.zennomex.driver.api.data;

import android.os.Parcel;

import java.util.ArrayList;

public final class ClassLoaderParcelHelper {
    public static int addParcelableItem(final Class clazz, final Parcel parcel, final ArrayList results, int index, final int delta) {
        results.add(parcel.readParcelable(clazz.getClassLoader()));
        return index + delta;
    }
}
