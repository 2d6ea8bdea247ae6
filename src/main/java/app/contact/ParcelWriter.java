/*
 * Writes two ints to a Parcel; a null second throws NullPointerException on unboxing.
 */
package app.contact;

import android.os.Parcel;

public final class ParcelWriter {

	public static void writeIntPair(Parcel dest, int first, Integer second) {
		dest.writeInt(first);
		dest.writeInt(second);
	}

}
