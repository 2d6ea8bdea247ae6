/*
 * Sets up integrity-related state by creating a Play Integrity manager and binding to
 * IsolatedService. It also restores the last stored integrity result from the "sn_prefs"
 * preferences. isolatedService and serviceBound are set only by the binding callback, which runs
 * later, so right after construction they are null and false. The companion holds fixed lists of
 * file paths, build values, package names and name fragments. This class only defines those lists
 * and does not compare them with anything itself.
 */
package app.security2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.security.SignatureProvider
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ru.zennomex.security.IsolatedService2
import ru.zennomex.security.IsolatedService
import ru.zennomex.security.LibNative
import ru.zennomex.security.model.PlayIntegrityResult
import ru.zennomex.security.model.SecurityConfig

class DeviceIntegrityChecker(
    val context: Context,
    val config: SecurityConfig,
    val signatureProvider: SignatureProvider
) {
    var isolatedService: IsolatedService2? = null
    var serviceBound = false
    private val integrityClient: IntegrityManager
    var playIntegrityResult: PlayIntegrityResult?

    init {
        integrityClient = IntegrityManagerFactory.create(context)
        val apiKey = LibNative.safetyNetApiKey().toString(Charsets.UTF_8)
        val integrityPrefs = context.getSharedPreferences("sn_prefs", Context.MODE_PRIVATE)
        val gson: Gson = GsonBuilder().create()
        context.bindService(
            Intent(context, IsolatedService::class.java),
            object : ServiceConnection {
                override fun onServiceConnected(className: ComponentName, service: IBinder) {
                    serviceBound = true
                    // The as? cast binds tighter than ?:, so the local object is used when the
                    // service runs in this process and is an IsolatedService2. Otherwise the
                    // binder is wrapped in Proxy2.
                    isolatedService = service.queryLocalInterface("ru.zennomex.security.IIsolatedService")
                        as? IsolatedService2 ?: IsolatedService2.Stub.Proxy2(service)
                }

                override fun onServiceDisconnected(className: ComponentName) {
                    // Only the flag is cleared; isolatedService keeps its last reference.
                    serviceBound = false
                }
            },
            Context.BIND_AUTO_CREATE
        )
        // JSON stored under "res" is read back with Gson. A missing key leaves playIntegrityResult
        // null.
        playIntegrityResult = integrityPrefs.getString("res", null)?.let { gson.fromJson(it, PlayIntegrityResult::class.java) }
        val integrityRequestedAt = integrityPrefs.getLong("time", 0)
    }

    companion object {
        /**
         * Candidate locations of an su binary or a superuser APK.
         */
        val rootFilePaths = listOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )

        val emulatorFingerprints = listOf(
            "generic", "unknown"
        )

        val emulatorHardware = listOf(
            "goldfish", "ranchu"
        )

        val emulatorModels = listOf(
            "google_sdk", "Emulator", "Android SDK built for x86"
        )

        val emulatorManufacturers = listOf(
            "Genymotion", "genymotion"
        )

        val emulatorProducts = listOf(
            "sdk_google", "google_sdk", "sdk", "sdk_x86", "vbox86p", "emulator",
            "simulator"
        )

        val rootPackages = listOf(
            "com.thirdparty.superuser",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.koushikdutta.superuser",
            "com.zachspong.temprootremovejb",
            "com.ramdroid.appquarantine",
            "com.topjohnwu.magisk"
        )

        /**
         * These are fragments of names, not full package names.
         */
        val suspiciousAppKeywords = listOf(
            "substr", "citi", "xposed", "mock", "fakegps", "gpshandler", "fake_gps",
            "supersu", "magisk", "handsup", "chainfire", "tasker", "root", "macro",
            "baget", "muver", "repetitouch", "teamviewer", "robv", "whale.mobidick"
        )

    }

}
