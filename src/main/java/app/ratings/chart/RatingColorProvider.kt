/*
 * Wraps ratingColor as a composable function value that Bars receives as its color lookup.
 */
package app.ratings.chart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ralmeren.RalmeRenModel

val RatingColorProvider: @Composable (RalmeRenModel.RatingLevel) -> Color = { tripRating ->
    ratingColor(ratingLevel = tripRating)
}
