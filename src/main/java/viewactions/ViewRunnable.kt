package viewactions

import android.view.View

/**
 * Posted for a view with a kind. Kind 1, the one the robot selector posts half way through its
 * expand slide, fades the row in over 150 ms (the reverse of its fade out).
 */
class ViewRunnable(private val view: View, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 1) {
            view.animate().alpha(1f).setDuration(150L).start()
        }
    }
}
