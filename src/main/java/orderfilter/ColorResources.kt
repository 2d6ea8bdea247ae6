package orderfilter

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.os.Vibrator
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/** A context's resources and system services, looked up the one way the app does it. */
object ColorResources {

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun color(context: Context, colorRes: Int): Int = getColor(context, colorRes)

    @JvmStatic
    fun resolveColor(context: Context, colorRes: Int): Int = getColor(context, colorRes)

    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    @JvmStatic
    fun drawable(context: Context, drawableRes: Int): Drawable? = getDrawable(context, drawableRes)

    @JvmStatic
    fun requireDrawable(context: Context, drawableRes: Int): Drawable =
        requireNotNull(getDrawable(context, drawableRes)) { "No drawable $drawableRes" }

    @JvmStatic
    fun getBitmap(context: Context, drawableRes: Int): Drawable = requireDrawable(context, drawableRes)

    /** The drawable, mutated so that the tint does not reach other users of the same resource. */
    @JvmStatic
    fun getTintedDrawable(context: Context, drawableRes: Int, tintColorRes: Int): Drawable {
        val drawable = DrawableCompat.wrap(requireDrawable(context, drawableRes)).mutate()
        DrawableCompat.setTint(drawable, getColor(context, tintColorRes))
        return drawable
    }

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Whether the app may draw over other apps. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Whether asking to run in the background applies: battery optimisation still holds the app. */
    @JvmStatic
    fun isApplicable(activity: Activity): Boolean =
        powerManager(activity)?.isIgnoringBatteryOptimizations(activity.packageName) == false

    @JvmStatic
    fun isPlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /** "foreground" when one of the app's processes is in the foreground, else "background". */
    @JvmStatic
    fun getAppState(context: Context): String {
        val foreground = getActivityManager(context)?.runningAppProcesses.orEmpty().any {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                it.processName == context.packageName
        }
        return if (foreground) "foreground" else "background"
    }

    @JvmStatic
    fun getActivityManager(context: Context): ActivityManager? = ContextCompat.getSystemService(context, ActivityManager::class.java)

    @JvmStatic
    fun activityManager(context: Context): ActivityManager? = getActivityManager(context)

    @JvmStatic
    fun getNotificationManager(context: Context): NotificationManager? = ContextCompat.getSystemService(context, NotificationManager::class.java)

    @JvmStatic
    fun notificationManager(context: Context): NotificationManager? = getNotificationManager(context)

    @JvmStatic
    fun getAudioManager(context: Context): AudioManager? = ContextCompat.getSystemService(context, AudioManager::class.java)

    @JvmStatic
    fun audioManager(context: Context): AudioManager? = getAudioManager(context)

    @JvmStatic
    fun connectivityManager(context: Context): ConnectivityManager? = ContextCompat.getSystemService(context, ConnectivityManager::class.java)

    @JvmStatic
    fun powerManager(context: Context): PowerManager = requireNotNull(ContextCompat.getSystemService(context, PowerManager::class.java))

    /** Whether the app is exempt from battery optimisation, the setting the driver is asked to grant. */
    @JvmStatic
    fun isBatteryOptimizationsSettingsGranted(context: Context): Boolean =
        powerManager(context).isIgnoringBatteryOptimizations(context.packageName)

    @JvmStatic
    fun vibrator(context: Context): Vibrator = requireNotNull(ContextCompat.getSystemService(context, Vibrator::class.java))

    @JvmStatic
    fun wifiManager(context: Context): WifiManager =
        requireNotNull(ContextCompat.getSystemService(context.applicationContext, WifiManager::class.java))
}

/** The colour resource's value in this context's theme. */
fun Context.getColorCompat(colorRes: Int): Int = ColorResources.getColor(this, colorRes)

/** The drawable resource in this context's theme, or null. */
fun Context.getDrawableCompat(drawableRes: Int): Drawable? = ColorResources.getDrawable(this, drawableRes)

/** The drawable resource in this context's theme; throws when there is none. */
fun Context.requireDrawable(drawableRes: Int): Drawable = ColorResources.requireDrawable(this, drawableRes)

/** The colour resource's value in this context's theme, as `context drawableColor R.color.x`. */
infix fun Context.drawableColor(colorRes: Int): Int = ColorResources.getColor(this, colorRes)

/** The drawable resource in this context's theme, or null, as `context drawable R.drawable.x`. */
infix fun Context.drawable(drawableRes: Int): Drawable? = ColorResources.getDrawable(this, drawableRes)

/** Whether this app holds the permission. */
fun Context.isPermissionGranted(permission: String): Boolean = ColorResources.hasPermission(this, permission)
