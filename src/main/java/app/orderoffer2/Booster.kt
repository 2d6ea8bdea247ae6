/*
 * Parcelable pair of icon URL and title, so a booster can be put into a Bundle or Intent.
 */
package app.orderoffer2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Booster(val iconUrl: String, val title: String) : Parcelable
