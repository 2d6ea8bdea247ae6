/*
 * Renders a two-tab quality screen: a "negative" tab and a "positive" tab, each listing rating
 * achievements as cards in a two-column grid. showQualityResultTabs turns the selected tab into a
 * starting page and gives one pager state to both the tab row and the HorizontalPager. StatePager
 * then picks each page's content. Negative items are turned into cards by toAchievementItem, while
 * positive items are built inline with a color sent by the server. Both tabs lay out their cards
 * through showAchievementGrid, below description text and section headers.
 */
package quality.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import app.sheet2.pagerContent
import app.orderdetails.ItemContent
import app.orderdetails.PagerItemModel
import app.orderdetails.PagerTabs
import ru.zennomex.api.v3.model.QualityResultRatingAchievements
import ru.zennomex.driver.R
import app.util3.AppUtils
import app.theme.custom.LocalCustomTypography
import timber.log.Timber

@OptIn(ExperimentalPagerApi::class)
@Composable
fun showQualityResultTabs(
    state: QualityDetailsState
) {
    // The order of this list sets the page indexes, so it must match the 0/1 mapping below and the
    // branches in StatePager.
    val tabs = listOf(
        stringResource(R.string.quality_card_details_tab_title_negative),
        stringResource(R.string.quality_card_details_tab_title_positive),
    )
    // The when over QualityTab is exhaustive, so adding a tab value forces a new branch here.
    // NEGATIVE opens page 0 and POSITIVE opens page 1.
    val indexSelectedTab: Int = when (state.selectedTab) {
        QualityTab.NEGATIVE -> {
            0
        }
        QualityTab.POSITIVE -> {
            1
        }
    }
    // The pager state is remembered, so initialPage applies only when the state is first created.
    // A later change of state.selectedTab does not move the pager by itself.
    val pagerState = rememberPagerState(initialPage = indexSelectedTab)
    val scrollState = rememberScrollState()
    // The vertical scroll wraps both the tab row and the pager, so a tall page scrolls together
    // with the tabs.
    Column(modifier = Modifier
        .verticalScroll(state = scrollState)
        .fillMaxWidth()
    ) {
        // PagerTabs and HorizontalPager receive the same pagerState object, which ties the tab row
        // to the visible page.
        PagerTabs(
            items = tabs,
            pagerState = pagerState,
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
        )
        Surface(
            modifier = Modifier.padding(top = 12.dp),
            color = colorResource(id = R.color.wilhelm_bg_primary)
        ) {
            // count is taken from tabs.size, giving pages 0 and 1. Those are exactly the pages
            // StatePager draws.
            HorizontalPager(
                count = tabs.size,
                modifier = Modifier.pagerContent(),
                state = pagerState,
                verticalAlignment = Alignment.Top,
            ) {
                StatePager(state = state, page = it)
            }
        }
    }
}


@Composable
fun showQualityDetails(
    negativeAchievements: List<QualityResultRatingAchievements>,
    improvementAchievements: List<QualityResultRatingAchievements>
) {
    
    // When both lists are empty, only the empty-state text is shown and the return skips the whole
    // column. When just one list is empty, only its section is skipped further down.
    if (negativeAchievements.isEmpty() && improvementAchievements.isEmpty()) {
        showDescriptionText(
            text = stringResource(id = R.string.quality_card_details_negative_description_empty),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 4.dp)
        )
        return
    }
    
    
    // The mapping happens here, during composition, because toAchievementItem is a composable that
    // reads color resources.
    val negativeAchievementsPager: List<PagerItemModel> =
        negativeAchievements.map { it.toAchievementItem() }
    val negativeAchievementsNeedsImprovementPager: List<PagerItemModel> =
        improvementAchievements.map { it.toAchievementItem() }
    
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = 16.dp)
    ) {
        showDescriptionText(
            text = stringResource(id = R.string.quality_card_details_negative_description),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 4.dp)
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Each section (header, grid and trailing 40dp spacer) appears only when its list has
        // items.
        if (negativeAchievements.isNotEmpty()) {
            showSectionHeader(
                title = stringResource(id = R.string.quality_card_details_negative_can_be_blocked_title),
                subtitle = stringResource(id = R.string.quality_card_details_negative_can_be_blocked_description),
            )
            showAchievementGrid(negativeAchievementsPager)

            Spacer(modifier = Modifier.height(40.dp))
        }
        
        if (improvementAchievements.isNotEmpty()) {
            showSectionHeader(
                title = stringResource(id = R.string.quality_card_details_negative_needs_improvement_title),
                subtitle = stringResource(id = R.string.quality_card_details_negative_needs_improvement_description),
            )
            showAchievementGrid(negativeAchievementsNeedsImprovementPager)

            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

@Composable
fun showPositiveAchievements(achievements: List<QualityResultRatingAchievements>) {
    // Positive cards use a black title, the server's background color, different progress colors
    // from the negative cards, and no corner icon.
    val positiveAchievements = achievements.map {
        val backgroundColor = it.backgroundColor
        // An empty or malformed color from the server falls back to 0 (transparent)
        val parsedColor = if (backgroundColor.isNotEmpty()) {
            try {
                // parseColor returns an ARGB Int, which Color(Int) reads as ARGB.
                android.graphics.Color.parseColor(backgroundColor)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Input color parsing exception, color: $backgroundColor")
                0
            }
        } else {
            0
        }
        PagerItemModel.FullItem(
            title = PagerItemModel.TitleText(it.title, Color.Black),
            image = PagerItemModel.ImageContent.TextImage(it.imageUrl),
            background = PagerItemModel.BackgroundInfo(color = Color(parsedColor)),
            progress = PagerItemModel.ProgressInfo(
                value = AppUtils.progressFraction(it),
                progressColor = colorResource(id = R.color.wilhelm_icons_primary_light_independent),
                backgroundColor = colorResource(id = R.color.wilhelm_icons_informative_light_independent),
            ),
            icon = null,
        )
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        showDescriptionText(
            text = stringResource(id = R.string.quality_card_details_positive_description),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 4.dp),
        )
        Spacer(modifier = Modifier.height(40.dp))
        showAchievementGrid(positiveAchievements)
    }
}

@Composable
fun showAchievementGrid(
    items: List<PagerItemModel>,
) {
    // Two items per row; a missing second item leaves an empty cell of the same weight
    val pairs = items.chunked(2)
    // For example, five items chunk into [a,b], [c,d], [e]. The last row then holds e next to a
    // weighted empty Spacer.
    for (pair in pairs) {
        Row {
            ItemContent(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f, true),
                model = pair[0],
            )
            // The 16dp gap is added even when the second cell is empty, so a lone item keeps the
            // same width as items that are paired.
            Spacer(modifier = Modifier.width(16.dp))
            // ItemContent returns Unit rather than null, so let yields a non-null value whenever a
            // second item exists. The trailing Spacer therefore runs only when getOrNull returns
            // null.
            pair.getOrNull(1)?.let {
                ItemContent(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f, true),
                    model = it
                )
            } ?: Spacer(modifier = Modifier.weight(1f, true))
        }
    }
}

/**
 * Emits three separate children with no layout of its own, so it relies on the caller's Column to
 * stack them. It leaves 8dp between title and subtitle and 16dp before the content that follows.
 */
@Composable
fun showSectionHeader(title: String, subtitle: String) {
    Text(
        text = title,
        style = LocalCustomTypography.current.body
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = subtitle,
        style = LocalCustomTypography.current.body2
    )
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Draws centered text in the secondary text color; the caller's modifier supplies width and
 * padding.
 */
@Composable
fun showDescriptionText(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.wilhelm_texts_secondary_1),
        textAlign = TextAlign.Center,
        style = LocalCustomTypography.current.body1
    )
}

/**
 * Builds a card for the negative tab: a secondary-button background overlaid with tinted oblique
 * lines, and progress drawn in warning color on an inactive track. Progress comes from
 * AppUtils.progressFraction, as it does for positive cards.
 */
@Composable
fun QualityResultRatingAchievements.toAchievementItem(): PagerItemModel {
    return PagerItemModel.FullItem(
        title = PagerItemModel.TitleText(title, colorResource(R.color.wilhelm_texts_primary_1)),
        background = PagerItemModel.BackgroundInfo(
            color = colorResource(id = R.color.wilhelm_buttons_secondary),
            image = PagerItemModel.ResourceIcon(
                resourceId = R.drawable.wilhelm_oblique_lines,
                tint = colorResource(R.color.wilhelm_strokes_tertiary),
            ),
        ),
        image = PagerItemModel.ImageContent.TextImage(imageUrl = imageUrl),
        progress = PagerItemModel.ProgressInfo(
            value = AppUtils.progressFraction(this),
            progressColor = colorResource(id = R.color.wilhelm_icons_warning),
            backgroundColor = colorResource(id = R.color.wilhelm_icons_inactive),
        ),
        icon = if (type == QualityResultRatingAchievements.TypeEnum.CAN_BE_BLOCKED) {
            PagerItemModel.ResourceIcon(
                resourceId = R.drawable.wilhelm_attention_round,
                tint = colorResource(id = R.color.wilhelm_icons_warning)
            )
        } else {
            null
        },
    )
}

/** One page of the quality tabs: page 0 the negative achievements, page 1 the positive ones, any other page nothing. */
@Composable
private fun StatePager(state: QualityDetailsState, page: Int) {
    // Page 0 passes the blocked and needs-improvement lists, which become the two sections of
    // showQualityDetails. Page 1 passes the praise list.
    when (page) {
        0 -> showQualityDetails(state.blockedAchievements, state.needsImprovementAchievements)
        1 -> showPositiveAchievements(state.praiseAchievements)
    }
}
