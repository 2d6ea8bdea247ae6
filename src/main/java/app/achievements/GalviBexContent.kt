/*
 * Renders a rating card from a nullable screen state, showing a spinner while loading, an error
 * block with a retry button, or the full content. For content, the rating's achievements are split
 * into a negative list and a positive list, and a two-entry lazy column is built from them: a
 * tabbed rating chart first, then the achievement sections. The chart pairs two pager states that
 * are passed to SyncPagerStates, and each chart page gets a RalmeRenModel built from the history
 * points through toMapChartPoint. Every user action goes up through the single onAction callback:
 * Retry from the error block, and AchievementsClick with the matching tab from each group header.
 */
package app.achievements

import quality.details.QualityTab as AchievementsTab
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.orderdetails.PagerTabs
import app.sheet2.SyncPagerStates
import app.sheet2.pagerContent
import extensions.isOneOf
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import errorstate.ErrorState
import errorstate.ErrorStateModel
import modifiers.visible
import quality.StatusEvent as RatingHistory
import qualitycardstore.GalviBexAction
import qualitycardstore.GalviBexScreenState as GalviBexState
import ralmeren.RalmeRen
import ralmeren.RalmeRenModel
import ru.zennomex.api.v3.model.QualityResultRatingAchievements
import ru.zennomex.driver.R
import theme.LocalTypography
import app.achievements.AchievementList as AchievementsUiModel
import app.achievements.AchievementsState as GalviBexItem

/**
 * Общий паддинг для элементов карточки рейтинга
 */
val cardPadding = 16.dp

/* Пороговые значения рейтинга для графика */
val previewChartData = RalmeRenModel.RatingStatistic(4.98, 4.8, 4.62)

/**
 * Основной контент карточки рейтинга с состояниями загрузки/ошибки/успеха
 */
@Composable
fun GalviBexContent(
    state: GalviBexState?,
    modifier: Modifier = Modifier,
    onAction: (GalviBexAction) -> Unit
) {
    // The box fills all available space so that the error and loading branches can be centered
    // with align. A null state falls into the else branch and leaves the box empty.
    Box(modifier = modifier.fillMaxSize()) {
        when (state) {
            is GalviBexState.Content -> RatingCardContent(
                state,
                Modifier.fillMaxWidth().wrapContentHeight(),
                onAction
            )
            // Error is matched by equality rather than with is, so it is a single object. Its
            // modifier is built from the incoming modifier, not from a fresh Modifier.
            GalviBexState.Error -> ErrorState(
                ErrorStateModel(
                    stringResource(R.string.quality_card_loading_error_title),
                    stringResource(R.string.quality_card_retry_button_text)
                ),
                modifier.padding(24.dp).align(Alignment.Center)
            ) {
                // Tapping the retry button only emits Retry. Reloading and moving back to Loading
                // are left to whoever handles onAction.
                onAction(GalviBexAction.Retry)
            }
            is GalviBexState.Loading -> CircularProgressIndicator(
                modifier = modifier.requiredSize(40.dp).align(Alignment.Center),
                color = colorResource(R.color.wilhelm_icons_primary_1)
            )
            else -> Unit
        }
    }
}

/**
 * Контент карточки: график рейтинга и секции достижений
 */
@Composable
fun RatingCardContent(
    content: GalviBexState.Content,
    modifier: Modifier = Modifier,
    onAction: (GalviBexAction) -> Unit
) {
    // The rating is regrouped on every composition. Each group is wrapped in AchievementsUiModel
    // with a literal 0 as its second argument.
    LazyColumn(modifier = modifier) {
        val rating = content.rating
        // Негативные: CAN_BE_BLOCKED и NEEDS_IMPROVEMENT
        val negative = AchievementsUiModel(
            rating.achievements.items
                .filter {
                    // The negative group keeps items whose type is CAN_BE_BLOCKED or
                    // NEEDS_IMPROVEMENT. Items of any other type, apart from PRAISE, appear in
                    // neither group.
                    it.type.isOneOf(
                        QualityResultRatingAchievements.TypeEnum.CAN_BE_BLOCKED,
                        QualityResultRatingAchievements.TypeEnum.NEEDS_IMPROVEMENT
                    )
                }
                .map {
                    // A null id, title or image URL becomes an empty string, and a null progress
                    // becomes 0. The boolean is true only for CAN_BE_BLOCKED, so a
                    // NEEDS_IMPROVEMENT item lands in the negative group with false.
                    AchievementsUiModel.Item(
                        it.id ?: "",
                        it.type == QualityResultRatingAchievements.TypeEnum.CAN_BE_BLOCKED,
                        it.title ?: "",
                        it.imageUrl ?: "",
                        it.backgroundColor,
                        it.progress ?: 0,
                        it.storiesId
                    )
                },
            0
        )
        // Позитивные: PRAISE
        val positive = AchievementsUiModel(
            rating.achievements.items
                .filter { it.type == QualityResultRatingAchievements.TypeEnum.PRAISE }
                .map {
                    // Positive items always get false for the flag that marks CAN_BE_BLOCKED among
                    // the negative items.
                    AchievementsUiModel.Item(
                        it.id ?: "",
                        false,
                        it.title ?: "",
                        it.imageUrl ?: "",
                        it.backgroundColor,
                        it.progress ?: 0,
                        it.storiesId
                    )
                },
            0
        )
        // The list always has exactly two entries, so the statistic block is always drawn first
        // and the achievements block second, even when both achievement groups are empty.
        val items = listOf(
            GalviBexItem.Statistic(rating.rating, rating.comments, content.history),
            GalviBexItem.Achievements(negative, positive)
        )
        // The when is exhaustive over the two GalviBexItem subtypes used here. Actions from the
        // achievement sections are forwarded unchanged to onAction.
        items(items.size) { index ->
            when (val item = items[index]) {
                is GalviBexItem.Statistic -> TabbedChart(item)
                is GalviBexItem.Achievements -> AchievementSections(
                    item.negativeAchievements,
                    item.positiveAchievements,
                    onAchievementClick = onAction
                )
            }
        }
    }
}

/* Преобразование точки графика в формат модели */
fun RatingHistory.Rating.toMapChartPoint(): RalmeRenModel.TripRatingEntry = RalmeRenModel.TripRatingEntry(
    tripRating = when (tripRatingType) {
        // The when has no else branch, so every TripRating value must map to a RatingLevel.
        // Excellent maps to High, Normal to Medium and Low to Low, and the point's value is
        // carried over as its share.
        RatingHistory.TripRating.Excellent -> RalmeRenModel.RatingLevel.High
        RatingHistory.TripRating.Normal -> RalmeRenModel.RatingLevel.Medium
        RatingHistory.TripRating.Low -> RalmeRenModel.RatingLevel.Low
    },
    share = value
)

/* Плашка с количеством новых достижений */
@Composable
fun NewAchievementsBanner(
    count: Int,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The banner text and the chevron sit in one vertically centered row.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // getQuantityString picks the plural form for count and also substitutes count into the
        // string. For count 3 it uses the form for 3 and inserts the number 3.
        val context = LocalContext.current
        val achievementsText =
            context.resources.getQuantityString(
                R.plurals.quality_card_new_achievement, count, count
            )
        // Only the text is passed through visible(count > 0). The spacer and the chevron icon stay
        // drawn when count is 0.
        Text(
            text = achievementsText,
            modifier = Modifier
                .visible(count > 0)
                .wrapContentWidth()
                .background(color, RoundedCornerShape(11.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = colorResource(R.color.wilhelm_texts_primary_light_independent),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.caption
        )
        // A fixed 4 dp gap separates the pill from the chevron.
        Spacer(Modifier.width(4.dp))
        // The icon has a null content description, so accessibility services treat it as
        // decoration.
        Icon(
            painter = painterResource(R.drawable.wilhelm_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.wilhelm_icons_informative)
        )
    }
}

/* Секция со списком негативных и позитивных достижений */
@Composable
fun AchievementSections(
    negativeAchievements: AchievementsUiModel,
    positiveAchievements: AchievementsUiModel,
    modifier: Modifier = Modifier,
    onAchievementClick: (GalviBexAction) -> Unit
) {
    // The whole section is skipped when both groups are empty. Each AchievementGroup also returns
    // early on its own empty list, so only the groups with items are drawn.
    if (negativeAchievements.items.isNotEmpty() || positiveAchievements.items.isNotEmpty()) {
        Column(modifier) {
            // The negative group comes first and uses the warning color for its banner background.
            AchievementGroup(
                tab = AchievementsTab.NEGATIVE,
                title = stringResource(R.string.quality_card_negative_achievements_title),
                subtitle = stringResource(R.string.quality_card_negative_achievements_description),
                iconBackground = colorResource(R.color.wilhelm_messages_warning),
                achievements = negativeAchievements,
                onItemClick = onAchievementClick,
                modifier = Modifier.fillMaxWidth()
            )

            // The positive group's top padding is 24 dp only when negative items exist. With no
            // negative items, the positive group becomes the first visible group and needs no gap
            // above it.
            AchievementGroup(
                tab = AchievementsTab.POSITIVE,
                title = stringResource(R.string.quality_card_positive_achievements_title),
                subtitle = stringResource(R.string.quality_card_positive_achievements_description),
                iconBackground = colorResource(R.color.wilhelm_messages_positive),
                achievements = positiveAchievements,
                onItemClick = onAchievementClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (negativeAchievements.items.isNotEmpty()) 24.dp else 0.dp)
            )
        }
    }
}

/* Вспомогательный текст по центру */
@Composable
fun SectionHeader(text: String, modifier: Modifier = Modifier) {
    // The text fills the width and is centered, with 20 dp of horizontal inset.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        color = colorResource(R.color.wilhelm_texts_secondary_1),
        textAlign = TextAlign.Center,
        style = LocalTypography.current.description
    )
}

/* Вкладки и синхронизированные пейджеры с графиками рейтинга */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun TabbedChart(
    state: GalviBexItem.Statistic,
    modifier: Modifier = Modifier,
) {
    // The column stacks the tab bar, a pager of charts and a second pager that shows the comment.
    Column(modifier = modifier) {
        // tabsPagerState drives both the tab bar and the chart pager. syncedPagerState drives the
        // comment pager, and both states are handed to SyncPagerStates.
        val tabsPagerState = rememberPagerState()
        val syncedPagerState = rememberPagerState()
        SyncPagerStates(syncedPagerState, tabsPagerState)

        // The two labels set the number of pages: both pagers use list.size, which is 2.
        val list = listOf(
            stringResource(R.string.quality_card_tab_bar),
            stringResource(R.string.quality_card_chart_bar)
        )
        Spacer(Modifier.height(12.dp))
        PagerTabs(list, tabsPagerState, Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.height(12.dp))

        Box {
            // Both chart models share the current rating, the evaluation comment, the mapped
            // points and a date range. The range runs from the start of the period's first day to
            // the start of its last day. The legend model lists the High, Medium and Low levels
            // with localized labels.
            val legendChart = RalmeRenModel(
                state.currentRating,
                state.comments.evaluationComment,
                RalmeRenModel.ChartContent.ChartContentWithLegend(
                    state.ratingStatistic.ratings.map { it.toMapChartPoint() },
                    RalmeRenModel.RatingLegend(
                        RalmeRenModel.RatingLegend.LegendEntry.RatedLegendEntry(
                            stringResource(R.string.quality_card_legend_excellent),
                            RalmeRenModel.RatingLevel.High
                        ),
                        RalmeRenModel.RatingLegend.LegendEntry.RatedLegendEntry(
                            stringResource(R.string.quality_card_legend_medium),
                            RalmeRenModel.RatingLevel.Medium
                        ),
                        RalmeRenModel.RatingLegend.LegendEntry.RatedLegendEntry(
                            stringResource(R.string.quality_card_legend_low),
                            RalmeRenModel.RatingLevel.Low
                        )
                    ),
                    RalmeRenModel.DateRange(state.ratingStatistic.period.dateFrom.atStartOfDay(), state.ratingStatistic.period.dateTo.atStartOfDay())
                )
            )
            // The second model replaces the legend with the fixed previewChartData thresholds.
            // Both models are rebuilt on every recomposition.
            val thresholdsChart = RalmeRenModel(
                state.currentRating,
                state.comments.evaluationComment,
                RalmeRenModel.ChartContent.ChartContentWithStatistic(
                    state.ratingStatistic.ratings.map { it.toMapChartPoint() },
                    previewChartData,
                    RalmeRenModel.DateRange(state.ratingStatistic.period.dateFrom.atStartOfDay(), state.ratingStatistic.period.dateTo.atStartOfDay())
                )
            )

            Column {
                // Page 0 shows the legend chart and page 1 shows the thresholds chart, so the
                // order of the tab labels must match.
                HorizontalPager(
                    count = list.size,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    state = tabsPagerState
                ) { page ->
                    RalmeRen(if (page == 0) legendChart else thresholdsChart)
                }
                Spacer(Modifier.height(28.dp))
                // This pager ignores the page index and shows the same evaluation comment on every
                // page. Contents are aligned to the top so that pages of different heights line
                // up.
                HorizontalPager(
                    count = list.size,
                    modifier = Modifier.pagerContent(),
                    state = syncedPagerState,
                    verticalAlignment = Alignment.Top
                ) {
                    SectionHeader(state.comments.evaluationComment)
                }
                Spacer(Modifier.height(28.dp))
            }
        }
    }
}

/* Группа достижений: кликабельный заголовок и горизонтальный список */
@Composable
fun AchievementGroup(
    tab: AchievementsTab,
    title: String,
    subtitle: String,
    iconBackground: Color,
    achievements: AchievementsUiModel,
    onItemClick: (GalviBexAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty group draws nothing at all, including its header and spacing.
    if (achievements.items.isEmpty()) return

    Column(modifier) {
        // The whole header is one click target that emits AchievementsClick with this group's tab.
        // clickable comes before padding, so the bounded ripple also covers the padded edges.
        AchievementHeader(
            title = title,
            subtitle = subtitle,
            count = achievements.unreadCount,
            iconBackground = iconBackground,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onItemClick(GalviBexAction.AchievementsClick(tab)) }
                )
                .padding(horizontal = cardPadding)
        )

        Spacer(Modifier.height(16.dp))

        // Items scroll horizontally with 12 dp between them. Content padding matches cardPadding,
        // so the first and last items line up with the header text.
        LazyRow(
            contentPadding = PaddingValues(horizontal = cardPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            val items = achievements.items
            items(items.size) { index ->
                AchievementItem(items[index])
            }
        }
    }
}

/**
 * The title and the new-achievements banner sit at opposite ends of one row, and the subtitle runs
 * beneath them. The count decides whether the banner's pill text is shown.
 */
@Composable
fun AchievementHeader(
    title: String,
    subtitle: String,
    count: Int,
    iconBackground: Color,
    modifier: Modifier = Modifier,
) = Column(modifier) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 8.dp),
            color = colorResource(R.color.wilhelm_texts_primary_1),
            style = LocalTypography.current.title
        )
        NewAchievementsBanner(count, iconBackground, Modifier.wrapContentWidth())
    }
    Text(
        text = subtitle,
        color = colorResource(R.color.wilhelm_texts_secondary_1),
        style = LocalTypography.current.body
    )
}
