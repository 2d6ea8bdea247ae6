package ralmeren

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.dp
import ru.zennomex.driver.R

/**
 * Draws a slab of rating bars
 *
 * @param modifier - modifier for chart's container
 * @param barsCount - number of bars
 * @param barSize - size of a full bar in pixels
 * @param levelOffset - vertical shift of a bar per rating level
 * @param colorOfRating - function that tells what color ratingLevel gets
 * @param ratings - list of rating, can contain nulls and be shorter than barsCount (will be treated as nulls)
 */
@Composable
internal fun RatingBars(
	modifier: Modifier,
	barsCount: Int,
	barSize: Size,
	levelOffset: Dp,
	colorOfRating: @Composable (RalmeRenModel.RatingLevel?) -> Color,
	ratings: List<RalmeRenModel.RatingLevel?>
) {
	// Short lists are padded with nulls, which draw as empty bars. For example, 3 ratings with
	// barsCount 5 get 2 nulls appended. Longer lists are kept whole, so more than barsCount bars
	// are drawn.
	val preprocessedRatings = remember(ratings, barsCount) {
		if (ratings.size < barsCount) {
			ratings + List(barsCount - ratings.size) { null }
		} else {
			ratings
		}
	}

	// colorOfRating is composable and cannot be called inside the Canvas draw lambda, so the
	// colours are resolved here.
	val colors = RalmeRenModel.RatingLevel.values().associateWith {
		colorOfRating(it)
	}

	// With a bar width of 6px at density 2: 3dp + 1dp gives 4dp, which is 8px. The result is never below 2dp.
	val emptyBarHeight = with(LocalDensity.current) { maxOf(2.dp, barSize.width.toDp() + 1.dp).toPx() }
	val emptyBarColor = colorResource(R.color.wilhelm_icons_informative_light_independent)

	val density = LocalDensity.current
	// Each gap between bars equals a bar width. For 5 bars 6px wide: 6 * 9 = 54px.
	val canvasWidth = with(density) { (barSize.width * (preprocessedRatings.size * 2 - 1)).toDp() }
	val canvasHeight = with(density) { barSize.height.toDp() }

	Canvas(modifier = modifier.width(canvasWidth).height(canvasHeight)) {
		// Half the width rounds the bar ends fully.
		val cornerRadius = CornerRadius(barSize.width / 2.0f, barSize.width / 2.0f)
		preprocessedRatings.forEachIndexed { index, rating ->
			val top: Float
			val height: Float
			val color: Color
			if (rating == null) {
				// Empty bars sit on the bottom edge of the canvas.
				top = barSize.height - emptyBarHeight
				height = emptyBarHeight
				color = emptyBarColor
			} else {
				// colors holds every RatingLevel, so this lookup always succeeds.
				color = requireNotNull(colors[rating]) { "color for $rating not found" }
				height = barSize.height
				// Higher ratings are shifted upwards
				val level = when (rating) {
					RalmeRenModel.RatingLevel.Highest -> -1
					RalmeRenModel.RatingLevel.High -> 0
					RalmeRenModel.RatingLevel.Medium,
					RalmeRenModel.RatingLevel.Low -> 1
				}
				// Highest gets a negative top and starts levelOffset above the canvas. Medium and
				// Low start levelOffset lower, so their bottoms extend past the canvas height.
				top = (level * levelOffset).toPx()
			}
			drawRoundRect(
				color = color,
				topLeft = Offset(barSize.width * (index * 2), top),
				size = Size(barSize.width, height),
				cornerRadius = cornerRadius,
			)
		}
	}
}
