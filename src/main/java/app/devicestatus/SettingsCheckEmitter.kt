/*
 * Runs one device-settings check per instance and passes each DiagnosticIssue it finds to the
 * emitter given to a. The constructor chosen sets both the wrapped object in source and the kind
 * code. a switches on kind to pick the check: background data, battery optimization, location,
 * notification channels, network connectivity, or reading a process's output. Each branch ends
 * with onComplete unless the check throws. On older API levels some branches complete without
 * checking anything.
 */
package app.devicestatus

import android.app.NotificationChannel
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.diagnostics2.NetworkConnectionCheck
import app.diagnostics2.PingLineHandler
import app.events.DriverNotifier
import java.io.BufferedReader
import java.io.InputStreamReader
import network.isMobileDataEnabled
import orderfilter.ColorResources
import lj.p_2 as Emitter
import lj.q_2 as EmitterSource
import xj.h_2 as ObservableCreate
import ru.zennomex.driver.domain.DiagnosticIssue

class SettingsCheckEmitter : EmitterSource<Any?> {
    constructor(connectionCheck: NetworkConnectionCheck) {
        this.source = connectionCheck
        this.kind = 4
    }

    constructor(channelsChecker: NotificationChannelsChecker) {
        this.source = channelsChecker
        this.kind = 3
    }

    constructor(deliveryCompletionChecker: LocationServicesChecker) {
        this.source = deliveryCompletionChecker
        this.kind = 2
    }

    constructor(repositoryProvider: BatteryOptimizationChecker) {
        this.source = repositoryProvider
        this.kind = 1
    }

    constructor(process: BackgroundDataChecker) {
        this.source = process
        this.kind = 0
    }

    constructor(process: Process) {
        this.source = process
        this.kind = 5
    }

    /**
     * The wrapped checker or Process. Its runtime type always matches kind, because each
     * constructor sets both, so the casts in a hold.
     */
    val source: Any

    /**
     * Selects the branch in a: 0 background data, 1 battery optimization, 2 location, 3
     * notifications, 4 network, 5 process output.
     */
    val kind: Int

    /**
     * Runs the check on the calling thread. Issues reach the emitter before onComplete, and an
     * exception escaping a branch skips onComplete.
     */
    override fun a(emitter: Emitter<Any?>) {
        when (this.kind) {
            0 -> {
                val backgroundDataChecker = source as BackgroundDataChecker
                // Below API 24 the restriction status is never read, so the check completes with
                // no issue.
                if (Build.VERSION.SDK_INT < 24) {
                    (emitter as ObservableCreate.a_2<Any?>).onComplete()
                } else {
                    // A null ConnectivityManager leaves status null, which passes nothing. Only
                    // status value 3 yields BACKGROUND_DATA_RESTRICTED.
                    val status: Int? = ColorResources.connectivityManager(backgroundDataChecker.context)?.restrictBackgroundStatus
                    if (status != null && status == 3) {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.BACKGROUND_DATA_RESTRICTED)
                    }
                    (emitter as ObservableCreate.a_2<Any?>).onComplete()
                }
            }
            1 -> {
                val batteryOptimizationChecker = source as BatteryOptimizationChecker
                // Below API 23 no exemption check is made.
                if (Build.VERSION.SDK_INT < 23) {
                    (emitter as ObservableCreate.a_2<Any?>).onComplete()
                } else {
                    val powerManager = ColorResources.powerManager(batteryOptimizationChecker.context)
                    // The issue is passed when this app's own package is not exempt from battery
                    // optimizations.
                    if (!powerManager.isIgnoringBatteryOptimizations(batteryOptimizationChecker.context.packageName)) {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.BATTERY_OPTIMIZED)
                    }
                    (emitter as ObservableCreate.a_2<Any?>).onComplete()
                }
            }
            2 -> {
                val locationServicesChecker = source as LocationServicesChecker
                val locationManager = locationServicesChecker.context.getSystemService("location") as LocationManager
                // From API 28 the LocationManager flags are read directly. Older versions read the
                // location_mode secure setting instead.
                if (Build.VERSION.SDK_INT >= 28) {
                    if (locationManager.isLocationEnabled) {
                        // With location on, each disabled provider adds its own issue, so gps and
                        // network both off gives two. With location off, only
                        // LOCATION_SERVICE_NOT_ENABLED is passed.
                        if (!locationManager.isProviderEnabled("gps")) {
                            (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.SATELLITE_LOCATION_PROVIDER_NOT_ENABLED)
                        }
                        if (!locationManager.isProviderEnabled("network")) {
                            (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.NETWORK_LOCATION_PROVIDER_NOT_ENABLED)
                        }
                    } else {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.LOCATION_SERVICE_NOT_ENABLED)
                    }
                } else {
                    try {
                        val locationMode = Settings.Secure.getInt(locationServicesChecker.context.contentResolver, "location_mode")
                        // Mode 3 passes nothing, and modes 0, 1 and 2 each map to one issue; for
                        // example, mode 1 yields NETWORK_LOCATION_PROVIDER_NOT_ENABLED.
                        if (locationMode != 3) {
                            val issue = when (locationMode) {
                                0 -> DiagnosticIssue.LOCATION_SERVICE_NOT_ENABLED
                                1 -> DiagnosticIssue.NETWORK_LOCATION_PROVIDER_NOT_ENABLED
                                2 -> DiagnosticIssue.SATELLITE_LOCATION_PROVIDER_NOT_ENABLED
                                else -> throw IllegalArgumentException("Unexpected location service mode $locationMode")
                            }
                            (emitter as ObservableCreate.a_2<Any?>).f(issue)
                        }
                    } catch (ex: Exception) {
                        // Any failure, including a missing setting or the unexpected-mode
                        // exception above, is rethrown wrapped, so the onComplete below is
                        // skipped.
                        throw Exception("Error checking location mode through Settings.Secure", ex)
                    }
                }
                (emitter as ObservableCreate.a_2<Any?>).onComplete()
            }
            3 -> {
                val notificationChannelsChecker = source as NotificationChannelsChecker
                // If notifications are off or isLoaded is false, only NOTIFICATIONS_NOT_ENABLED is
                // passed and every channel check is skipped.
                if (!NotificationManagerCompat.from(notificationChannelsChecker.context).areNotificationsEnabled() || !notificationChannelsChecker.notificationsPermissionInteractor.isLoaded) {
                    val impl = emitter as ObservableCreate.a_2<Any?>
                    impl.f(DiagnosticIssue.NOTIFICATIONS_NOT_ENABLED)
                    impl.onComplete()
                } else if (Build.VERSION.SDK_INT < 26) {
                    (emitter as ObservableCreate.a_2<Any?>).onComplete()
                } else {
                    // From API 26 four channels are read in turn. ORDERS comes first and is
                    // checked for importance, Do Not Disturb bypass, sound and vibration.
                    var channel: NotificationChannel = notificationChannelsChecker.notificationManager.getChannel(DriverNotifier.ChannelType.ORDERS)
                    // Importance below 4 counts as too low. For example, importance 3 with a null
                    // sound yields two issues for this channel.
                    if (channel.importance < 4) {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.LOW_IMPORTANCE_OF_ORDERS_NOTIFICATIONS_CHANNEL)
                    }
                    if (!channel.canBypassDnd()) {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.ORDERS_NOTIFICATIONS_CANT_BYPASS_DND)
                    }
                    if (channel.sound == null) {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.NO_SOUND_FOR_ORDERS_NOTIFICATIONS)
                    }
                    // Missing vibration is reported only when the device has a vibrator.
                    if (!channel.shouldVibrate() && ColorResources.vibrator(notificationChannelsChecker.context).hasVibrator()) {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.NO_VIBRATION_FOR_ORDERS_NOTIFICATIONS)
                    }
                    // MESSAGES gets the same importance, sound and vibration checks as ORDERS, but
                    // no Do Not Disturb check.
                    channel = notificationChannelsChecker.notificationManager.getChannel(DriverNotifier.ChannelType.MESSAGES)
                    if (channel.importance < 4) {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.LOW_IMPORTANCE_OF_MESSAGES_NOTIFICATIONS_CHANNEL)
                    }
                    if (channel.sound == null) {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.NO_SOUND_FOR_MESSAGES_NOTIFICATIONS)
                    }
                    if (!channel.shouldVibrate() && ColorResources.vibrator(notificationChannelsChecker.context).hasVibrator()) {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.NO_VIBRATION_FOR_MESSAGES_NOTIFICATIONS)
                    }
                    // For the diagnostics channels, importance 0 and importance 1 each give a
                    // distinct issue, and values from 2 up pass nothing.
                    channel = notificationChannelsChecker.notificationManager.getChannel(DriverNotifier.ChannelType.SERVICE_DIAGNOSTICS_LOCATION)
                    if (channel.importance == 0) {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.LOCATION_DIAGNOSTICS_NOTIFICATIONS_CHANNEL_DISABLED)
                    }
                    if (channel.importance == 1) {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.LOW_IMPORTANCE_OF_LOCATION_DIAGNOSTICS_NOTIFICATIONS_CHANNEL)
                    }
                    channel = notificationChannelsChecker.notificationManager.getChannel(DriverNotifier.ChannelType.SERVICE_DIAGNOSTICS_NETWORK)
                    if (channel.importance == 0) {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.NETWORK_DIAGNOSTICS_NOTIFICATIONS_CHANNEL_DISABLED)
                    }
                    if (channel.importance == 1) {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.LOW_IMPORTANCE_OF_NETWORK_DIAGNOSTICS_NOTIFICATIONS_CHANNEL)
                    }
                    (emitter as ObservableCreate.a_2<Any?>).onComplete()
                }
            }
            4 -> {
                // The issue needs Wi-Fi and mobile data both off; Wi-Fi off with mobile data on
                // passes nothing.
                if (!ColorResources.wifiManager((source as NetworkConnectionCheck).context).isWifiEnabled && !isMobileDataEnabled(ColorResources.connectivityManager((source as NetworkConnectionCheck).context))) {
                    (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.MOBILE_DATA_OR_WIFI_NOT_ENABLED)
                }
                (emitter as ObservableCreate.a_2<Any?>).onComplete()
            }
            else -> {
                // Any kind other than 0 to 4 is 5, which only the Process constructor sets.
                val process = source as Process
                // forEachLine hands each line to PingLineHandler and returns once the stream ends.
                // use closes the reader even if the handler throws.
                BufferedReader(InputStreamReader(process.inputStream)).use { bufferedReader ->
                    bufferedReader.forEachLine(PingLineHandler(emitter as Emitter<String>))
                }
                (emitter as ObservableCreate.a_2<Any?>).onComplete()
            }
        }
    }
}
