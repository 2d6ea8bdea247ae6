package animation

import android.view.View

/** Fades the view out, then takes it out of the layout (GONE) and restores its alpha for the next show. */
fun View.hide() {
    animate().cancel()
    animate().alpha(0f).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}
