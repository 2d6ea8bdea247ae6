/*
 * Parcelable rationale content: text and title are required, while primary and secondary button
 * values are optional and default to null.
 */
package app.permission2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RationaleData(
    val text: ParcelableValue,
    val title: ParcelableValue,
    val primaryButton: ParcelableValue? = null,
    val secondaryButton: ParcelableValue? = null
) : Parcelable
