package app.orderdetails

import app.tabs.WilhelmTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLauncher(
    private val scope: CoroutineScope,
    private val target: WilhelmTab,
    private val position: Int
) : () -> Unit {

    /**
     * Returns at once; every call launches a new coroutine in scope.
     */
    override fun invoke() {
        scope.launch { app.orderdetails.WilhelmTabRowScrollJob(position) }
    }
}
