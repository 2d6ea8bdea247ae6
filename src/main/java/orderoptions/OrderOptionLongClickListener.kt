package orderoptions

import android.view.View
import android.widget.Toast

/** A long press on an icon-only option shows its name, the view's content description. */
object OrderOptionLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val name = view.contentDescription ?: return false
        Toast.makeText(view.context, name, Toast.LENGTH_SHORT).show()
        return true
    }
}
