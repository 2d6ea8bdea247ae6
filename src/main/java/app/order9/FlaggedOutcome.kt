/*
 * Sealed parcelable base whose subclasses each expose one boolean enabled flag.
 */
package app.order9

import android.os.Parcelable

sealed class FlaggedOutcome(
    open val enabled: Boolean
) : Parcelable
