package app.sheet2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerState

/**
 * Keeps [pagerState] on the page and offset of [sourcePagerState], so a pager follows another one's swipes and
 * scrolls.
 */
@Composable
fun SyncPagerStates(pagerState: PagerState, sourcePagerState: PagerState) {
    LaunchedEffect(pagerState, sourcePagerState) {
        snapshotFlow { sourcePagerState.currentPage to sourcePagerState.currentPageOffset }
            .collect { (page, offset) -> pagerState.scrollToPage(page, offset) }
    }
}

/** A pager's content spans the width it is given. */
fun Modifier.pagerContent(): Modifier = fillMaxWidth()
