/*
 * Parcelable pair of integer width and height.
 */
package app.orderoffer2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Dimensions(val width: Int, val height: Int) : Parcelable
