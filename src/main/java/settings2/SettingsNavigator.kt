/*
 * Opens Android system settings screens for an activity by starting Settings intents and skips
 * screens the running API level lacks. The notification methods chain their attempts inside
 * runCatching, so a launch that fails falls through to the next one. If none of them start, an
 * error toast is shown.
 */
package settings2

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.events.DriverNotifier.ChannelType
import app.install.DefaultAppRouter
import app.install.ScreenType
import app.window.Toast2
import app.logs.ReportLogIntentArgsHolderCreator
import overlay.createOverlayPermissionIntent
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.diagnostics.DiagnosticsActivity

class SettingsNavigator : DefaultAppRouter {

    /**
     * Below API 23 this does nothing.
     */
    override fun openBatteryOptimizationSettings(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
            activity.startActivity(intent)
        }
    }

    override fun openDisplaySettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_DISPLAY_SETTINGS)
        activity.startActivity(intent)
    }

    override fun openOverlayPermissionSettings(activity: Activity) {
        // The overlay permission screen is only started on API 23 and above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val intent = createOverlayPermissionIntent(activity)
        activity.startActivity(intent)
    }

    override fun openLocationSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activity.startActivity(intent)
    }

    override fun openSoundSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_SOUND_SETTINGS)
        activity.startActivity(intent)
    }

    /**
     * Opens no system screen. Only a DiagnosticsActivity reacts, by showing its diagnostics
     * fragment, and any other activity is left unchanged.
     */
    override fun openDefaultAppSettings(activity: Activity) {
        if (activity is DiagnosticsActivity) {
            activity.showDiagnosticsFragment()
        }
    }

    override fun openDateTimeSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_DATE_SETTINGS)
        activity.startActivity(intent)
    }

    /**
     * Requires a FragmentActivity, because any other Activity makes the cast throw
     * ClassCastException; popping the back stack removes the topmost fragment entry.
     */
    override fun closeIssueDetails(activity: Activity) {
        (activity as FragmentActivity).supportFragmentManager.popBackStack()
    }

    /**
     * Stops at the first startActivity that does not throw. It tries the channel's notification
     * settings, then the app's notification settings (both API 26+ only), then the
     * ReportLogIntentArgsHolderCreator intent, and finally shows the error toast.
     */
    override fun openScreen(activity: Activity, channel: ScreenType) {
        // This when has no else, so a new ScreenType constant will not compile until it is mapped
        // here. Each constant maps to the ChannelType of the same name; for example,
        // ScreenType.ORDERS becomes ChannelType.ORDERS.
        val type = when(channel) {
            ScreenType.REGISTRATION_PHOTO -> ChannelType.REGISTRATION_PHOTO
            ScreenType.VARIOUS -> ChannelType.VARIOUS
            ScreenType.ORDERS -> ChannelType.ORDERS
            ScreenType.MESSAGES -> ChannelType.MESSAGES
            ScreenType.SERVICE_DIAGNOSTICS_LOCATION -> ChannelType.SERVICE_DIAGNOSTICS_LOCATION
            ScreenType.SERVICE_DIAGNOSTICS_NETWORK -> ChannelType.SERVICE_DIAGNOSTICS_NETWORK
            ScreenType.BONUSES -> ChannelType.BONUSES
        }

// Android 8+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id from channelIdOf goes into EXTRA_CHANNEL_ID, so the screen opens on
            // that single channel.
            val channelId = ChannelType.channelIdOf(type)
            val intent = Intent()
                .setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)

            // runCatching catches any throwable from startActivity, for example when no activity
            // handles the intent, and control moves on to the next option.
            val res = runCatching { activity.startActivity(intent) }
            if (res.isSuccess) return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent()
                .setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            val res = runCatching { activity.startActivity(intent) }
            if (res.isSuccess) return
        }
        // Reached below API 26, or when both notification intents failed to start.
        val fallback = ReportLogIntentArgsHolderCreator.createIntent(activity)
        val res2 = runCatching { activity.startActivity(fallback) }
        if (res2.isSuccess) return

        Toast2.show(
            activity,
            activity.resources.getText(R.string.error_opening_settings_try_manually),
            Toast.LENGTH_LONG
        )
    }

    /**
     * Открывает настройки уведомлений приложения.
     */
    override fun openNotificationSettings(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent()
                .setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            val res = runCatching { activity.startActivity(intent) }
            if (res.isSuccess) return
        }
        val fallback = ReportLogIntentArgsHolderCreator.createIntent(activity)
        val res2 = runCatching { activity.startActivity(fallback) }
        if (res2.isSuccess) return

        Toast2.show(
            activity,
            activity.resources.getText(R.string.error_opening_settings_try_manually),
            Toast.LENGTH_LONG
        )
    }
}
