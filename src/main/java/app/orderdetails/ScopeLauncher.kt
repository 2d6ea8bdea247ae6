/*
 * Callable that, on each invocation, launches wilhelmTabRowScrollJob in the scope with the given
 * PagerState and position.
 */
package app.orderdetails

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLauncher(
    private val scope: CoroutineScope,
    private val target: PagerState,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        scope.launch { wilhelmTabRowScrollJob(target, position) }
    }
}
