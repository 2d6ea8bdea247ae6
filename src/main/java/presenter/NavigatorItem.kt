package presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings6.NavigatorAdapter
import navigator.NavigatorApp

/** Click on a navigator picker row: hands the navigator to the adapter's selector. */
class NavigatorItem(
    private val holder: RecyclerView.ViewHolder,
    private val navigator: NavigatorApp,
    private val installed: Boolean
) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = holder.bindingAdapter as NavigatorAdapter
        adapter.listener.onNavigatorSelected(navigator, installed, adapter.options)
    }
}
