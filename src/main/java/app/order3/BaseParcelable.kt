/*
 * Sealed Parcelable root; NoneState and Phone are the subclasses shown extending it.
 */
package app.order3

import android.os.Parcelable

sealed class BaseParcelable : Parcelable
