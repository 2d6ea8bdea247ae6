package map.widget

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.chatbutton.IconColor
import ru.zennomex.driver.R

/**
 * The robot switching menu: an overlay window in which a stub of the floating button grows into a
 * menu with one row per robot state (SwitchingMenuRunnable mode 0). A tap on a row hands its
 * IconColor to [onStateChanged].
 */
class SwitchingMenuWidget(val context: Context) {

    class RobotMenuItem(val view: View, val icon: ImageView, val label: TextView)

    @JvmField val resources: Resources = context.resources
    @JvmField val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val handler = Handler(Looper.getMainLooper())
    @JvmField val rootView: View = LayoutInflater.from(context).inflate(R.layout.map_widget_switching_menu, null)
    @JvmField val floatingButtonStub: View = rootView.findViewById(R.id.floatingButtonStub)
    @JvmField val switchingMenu: View = rootView.findViewById(R.id.switchingMenu)
    val menuView: View get() = switchingMenu

    var onStateChanged: ((IconColor) -> Unit)? = null
    var buttonCenter = Point()

    val robotViews: Map<IconColor, RobotMenuItem> = IconColor.values().associateWith { color ->
        val view = LayoutInflater.from(context)
            .inflate(R.layout.map_widget_switching_menu_item, switchingMenu as ViewGroup, false)
        switchingMenu.addView(view)
        // Rows stay hidden until the menu has grown (SwitchingMenuListener).
        view.visibility = View.INVISIBLE
        RobotMenuItem(view, view.findViewById(R.id.robotIcon), view.findViewById(R.id.robotLabel)).apply {
            label.setText(if (color == IconColor.ON) R.string.map_widget_switching_menu_robot_on else R.string.map_widget_switching_menu_robot_off)
        }
    }

    init {
        robotViews.entries.forEach { entry -> entry.value.view.setOnClickListener(ClickDispatcher(this, entry)) }
    }

    /** Adds the menu window with the stub over the button's [bounds], then grows the menu. */
    fun show(bounds: Rect) {
        buttonCenter = Point(bounds.centerX(), bounds.centerY())
        floatingButtonStub.layoutParams = FrameLayout.LayoutParams(bounds.width(), bounds.height()).apply {
            leftMargin = bounds.left
            topMargin = bounds.top
        }
        (switchingMenu.layoutParams as FrameLayout.LayoutParams).apply {
            leftMargin = bounds.left
            topMargin = bounds.top
        }
        switchingMenu.visibility = View.INVISIBLE
        windowManager.addView(rootView, createLayoutParams())
        handler.post(SwitchingMenuRunnable(this, 0))
    }

    /** The window covers the whole screen, so it is laid out again for the new size. */
    fun onConfigurationChanged(newConfig: Configuration) {
        if (rootView.isAttachedToWindow) {
            windowManager.updateViewLayout(rootView, createLayoutParams())
        }
    }

    private fun createLayoutParams() = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
        if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
        PixelFormat.TRANSLUCENT
    ).apply {
        gravity = 51
    }
}
