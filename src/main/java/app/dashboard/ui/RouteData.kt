/*
 * Groups what drawing a route needs: the encoded path, start, stops and end, passed as a
 * Parcelable argument.
 */
package app.dashboard.ui

import android.os.Parcelable
import app.places.PlaceAddress
import app.places.SavedAddress
import app.places.SavedPlace
import kotlinx.parcelize.Parcelize

@Parcelize
data class RouteData(
    val route: EncodedRoute,
    val startPoint: SavedAddress,
    val stopPoints: List<SavedPlace>,
    val endPoint: PlaceAddress
) : Parcelable
