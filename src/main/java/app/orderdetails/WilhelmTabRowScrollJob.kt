/*
 * Suspends while the pager jumps to the given page with zero offset.
 */
package app.orderdetails

import androidx.compose.foundation.pager.PagerState

suspend fun wilhelmTabRowScrollJob(indicator: PagerState, index: Int) {
    indicator.scrollToPage(index, 0.0f)
}
