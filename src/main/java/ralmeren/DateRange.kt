/*
 * Shows a chart's date range either as a single "from–to" text label or as two dates flanked by
 * chevrons that react to scrolling. DateRangeSelector first lays the label out invisibly to
 * capture its text size in remembered state. The next composition chooses the wide label or the
 * chevron controls by comparing that width with threshold. formatDate builds each date from the
 * day number and a short month name.
 */
package ralmeren

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import calendar.CalendarDate
import designsystem.Icon
import designsystem.LocalTypography
import modifiers.visible
import ru.zennomex.driver.R
import scroll.endScrollFraction
import scroll.startScrollFraction

@Composable
internal fun DateRangeSelector(
	threshold: Float,
	backgroundColor: Color,
	dateRange: RalmeRenModel.DateRange,
	scrollState: ScrollState,
	modifier: Modifier = Modifier,
) {
	val secondaryColor = colorResource(R.color.wilhelm_texts_secondary_light_independent)
	// Applied as horizontal padding in every branch, but it is not part of the measured width,
	// because onTextLayout reports only the text's own size.
	val gapToTextViews = 6.dp

	// The label is first laid out invisibly to measure its width
	val dateRangeState = remember { mutableStateOf<IntSize?>(null) }
	// Null only until the first text layout. The state is remembered without keys, so a later
	// dateRange keeps the first measurement.
	val measuredMaxDateRangeWidth = dateRangeState.value
	when {
		measuredMaxDateRangeWidth == null ->
			DateRangeLabel(
				modifier = modifier
					.wrapContentWidth()
					.padding(horizontal = gapToTextViews)
					.visible(false),
				dateRange = dateRange,
				dateColor = secondaryColor,
				backgroundColor = backgroundColor,
				onTextLayout = { dateRangeState.value = it.size },
			)
		// Both sides are pixels: IntSize width against threshold, which the else branch turns into
		// dp. With threshold 300, a measured 320 keeps the plain label, while 280 gives controls
		// exactly 300px wide.
		measuredMaxDateRangeWidth.width > threshold ->
			DateRangeLabel(
				modifier = modifier
					.wrapContentWidth()
					.padding(horizontal = gapToTextViews),
				dateRange = dateRange,
				dateColor = secondaryColor,
				backgroundColor = backgroundColor,
			)
		else ->
			DateRangeControls(
				modifier = modifier
					.width(with(LocalDensity.current) { threshold.toDp() })
					.padding(horizontal = gapToTextViews),
				scrollState = scrollState,
				dateRange = dateRange,
				dateColor = secondaryColor,
			)
	}
}

@Composable
internal fun DateRangeControls(
	modifier: Modifier,
	scrollState: ScrollState,
	dateRange: RalmeRenModel.DateRange,
	dateColor: Color,
) {
	val iconSize = 16.dp
	// SpaceEvenly pushes the start date group and the end date group apart within the fixed
	// threshold width.
	Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
		Row {
			Icon(
				modifier = Modifier
					.size(iconSize)
					.align(Alignment.CenterVertically)
					.alpha(scrollState.startScrollFraction()),
				painter = painterResource(R.drawable.wilhelm_chevron_left),
				contentDescription = null,
				tint = dateColor,
			)
			// The date slides over the chevron while it fades out
			Text(
				modifier = Modifier
					.wrapContentSize()
					.offset(x = -iconSize * (1f - scrollState.startScrollFraction())),
				text = formatDate(dateRange.from),
				color = dateColor,
				style = LocalTypography.current.text15,
			)
		}
		// Mirrors the start group. When endScrollFraction() returns 1 the date sits in place and
		// the chevron is opaque. When it returns 0 the date moves right by iconSize, onto the
		// transparent chevron.
		Row {
			Text(
				modifier = Modifier
					.wrapContentSize()
					.offset(x = iconSize * (1f - scrollState.endScrollFraction())),
				text = formatDate(dateRange.to),
				color = dateColor,
				style = LocalTypography.current.text15,
			)
			Icon(
				modifier = Modifier
					.size(iconSize)
					.align(Alignment.CenterVertically)
					.alpha(scrollState.endScrollFraction()),
				painter = painterResource(R.drawable.wilhelm_chevron_right),
				contentDescription = null,
				tint = dateColor,
			)
		}
	}
}

@Composable
internal fun DateRangeLabel(
	modifier: Modifier,
	dateRange: RalmeRenModel.DateRange,
	dateColor: Color,
	backgroundColor: Color,
	onTextLayout: (TextLayoutResult) -> Unit = {},
) {
	// Padding comes before background, so the 4dp start gap is left uncoloured and only the text
	// area gets backgroundColor.
	Text(
		modifier = modifier
			.padding(start = 4.dp)
			.background(backgroundColor),
		text = stringResource(
			R.string.wilhelm_rating_chart_date_interval,
			formatDate(dateRange.from),
			formatDate(dateRange.to)
		),
		color = dateColor,
		onTextLayout = onTextLayout,
		style = LocalTypography.current.text15,
	)
}

@Composable
internal fun formatDate(date: CalendarDate): String {
	val dateNumber = date.day
	// date.month is used directly as the array index, so it must lie within the array's bounds or
	// the lookup throws.
	val month = stringArrayResource(R.array.wilhelm_short_months_names)[date.month]

	// The day is passed as a plain number string, without zero padding, into the format resource
	// together with the month name.
	return stringResource(R.string.wilhelm_rating_chart_date, dateNumber.toString(), month)
}
