/*
 * Builds one item from the parcel's current position with the given Creator, appends it to
 * results, and returns index advanced by delta.
 */
package ru.zennomex.driver.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableListHelper {
    public static int addCreatedItem(final Parcelable.Creator creator, final Parcel parcel, final ArrayList results, int index, final int delta) {
        results.add(creator.createFromParcel(parcel));
        return index + delta;
    }
}
