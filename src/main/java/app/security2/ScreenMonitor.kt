/*
 * Tracks whether the screen is on through a receiver for SCREEN_ON and SCREEN_OFF broadcasts, and
 * keeps a map from installer package names to display names. It also holds the WindowManager and a
 * screenSize slot that starts null. The receiver and intentFilter are only built here. These two
 * broadcasts reach only receivers registered at runtime, so a caller must register
 * screenStateReceiver with intentFilter.
 */
package app.security2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.WindowManager
import ru.zennomex.security.model.ScreenSize
import ru.zennomex.security.model.ScreenState
import ru.zennomex.security.model.SecurityConfig
import java.util.HashMap

internal class ScreenMonitor(val context: Context, val config: SecurityConfig) {

    val installerNames: HashMap<String, String> = hashMapOf(
        "com.android.vending" to "Play Store",
        "com.sec.android.app.samsungapps" to "Samsung Galaxy Apps",
        "com.lge.lgworld" to "LG Smart World",
        "com.huawei.appmarket" to "Huawei App Gallery",
        "com.amazon.venezia" to "Amazon App Store",
        "cm.aptoide.pt" to "Aptoide",
        "net.appcake" to "AC Market",
        "com.slideme.sam.manager" to "Slide Me",
        "com.uptodown" to "Uptodown"
    )

    internal class ScreenStateReceiver : BroadcastReceiver() {

        // Before any broadcast arrives the state assumes the screen is on, with timestamp 0.
        var screenState = ScreenState(true, 0)
            private set

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> {
                    // Timestamps are wall-clock milliseconds, so they shift if the device clock
                    // changes.
                    screenState = ScreenState(true, System.currentTimeMillis())
                }
                Intent.ACTION_SCREEN_OFF -> {
                    screenState = ScreenState(false, System.currentTimeMillis())
                }
            }
        }
    }

    val screenStateReceiver = ScreenStateReceiver()

    val intentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_SCREEN_ON)
        addAction(Intent.ACTION_SCREEN_OFF)
    }

    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    var screenSize: ScreenSize? = null
}
