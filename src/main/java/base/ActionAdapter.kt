package base

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's base activity: an AppCompatActivity that sets the given layout as its content.
 */
open class ActionAdapter(@LayoutRes contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId)
