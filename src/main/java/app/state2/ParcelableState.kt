/*
 * Sealed Parcelable root shared by DriverState and OrderState; sealing limits its direct
 * subclasses to this package and module.
 */
package app.state2

import android.os.Parcelable

sealed class ParcelableState : Parcelable
