package toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A toolbar whose back button (ClickRouter kind 15) calls [backClickListener]; no layout uses it yet. */
class ToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var backClickListener: () -> Unit = {}
}
