/*
 * Turns NestedScrollView changes into direction events. Two flags make onScrollDown or onScrollUp
 * fire only once per change of direction. Later moves in the same direction fall through to the
 * edge checks: a false canScrollUp reports onReachedBottom, and a false canScrollDown reports
 * onReachedTop.
 */
package app.driver.support

import androidx.core.widget.NestedScrollView
import app.sheet2.canScrollDown
import app.sheet2.canScrollUp

abstract class ScrollDirectionListener : NestedScrollView.OnScrollChangeListener {

    private var scrolledDown: Boolean = false
    private var scrolledUp: Boolean = false

    override fun onScrollChange(nestedScrollView: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
        when {
            // A change with the same y, such as a horizontal-only scroll, triggers nothing.
            oldY == y -> return
            // For example, a move from y 100 to 120 fires onScrollDown once. A move from 120 to
            // 140 then skips this branch and only checks the edges.
            !scrolledDown && y > oldY -> { //down
                scrolledDown = true
                scrolledUp = false
                onScrollDown()
            }
            !scrolledUp && y < oldY -> { // up
                scrolledDown = false
                scrolledUp = true
                onScrollUp()
            }
            !nestedScrollView.canScrollUp() -> onReachedBottom()
            !nestedScrollView.canScrollDown() -> onReachedTop()
        }
    }

    abstract fun onScrollUp()
    abstract fun onScrollDown()
    abstract fun onReachedTop()
    abstract fun onReachedBottom()
}
