package app.orderdetails

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import ru.zennomex.driver.R
import theme.LocalTypography

/** A tab per item over a pager: the pager's page is the selected tab, and a tap on a tab scrolls the pager there. */
@Composable
fun PagerTabs(items: List<String>, pagerState: PagerState, modifier: Modifier = Modifier) {
    val scope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        backgroundColor = Color.Transparent,
        contentColor = colorResource(R.color.wilhelm_texts_primary_1)
    ) {
        items.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.scrollToPage(index, 0f) } },
                text = { Text(text = title, style = LocalTypography.current.body) }
            )
        }
    }
}
