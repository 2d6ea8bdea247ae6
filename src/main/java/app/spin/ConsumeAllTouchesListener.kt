/*
 * Claims every touch event on a RecyclerView, so neither its items nor its own scrolling handle
 * them.
 */
package app.spin

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ConsumeAllTouchesListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
        return true
    }
}
