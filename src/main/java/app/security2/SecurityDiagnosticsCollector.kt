/*
 * Gathers device-integrity checks and device telemetry and serializes them into one JSON report,
 * which can optionally be AES-encrypted. start() registers the monitors: activity transitions,
 * accelerometer, network listener and screen-state receiver. stop() unregisters them.
 * collectDiagnostics copies whatever those monitors have gathered at the moment it runs.
 * collectDiagnostics also runs the ROOT, EMULATOR, XPOSED, GPS, MAGISK, CLONE and REPACK checks in
 * collectDeviceChecks and adds cell-tower, Wi-Fi, installer, traffic, package and screen details.
 * For encryption, encryptPayload assembles a key and salt from native byte blocks, stretches them
 * with an inline PBKDF2 loop and encrypts with AES/CBC.
 */
package app.security2

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.net.wifi.ScanResult
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.telephony.CellIdentityNr
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthNr
import android.util.Base64
import android.util.DisplayMetrics
import android.view.WindowInsets

import androidx.core.content.ContextCompat

import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.File
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.experimental.inv

import org.bouncycastle.crypto.params.KeyParameter

import ru.zennomex.driver.R
import ru.zennomex.security.LibNative
import ru.zennomex.security.model.CellTowerInformation
import ru.zennomex.security.model.CellTowerType
import ru.zennomex.security.model.DeviceInfo
import ru.zennomex.security.model.Installer
import ru.zennomex.security.model.ScreenSize
import ru.zennomex.security.model.SecurityConfig
import ru.zennomex.security.model.SecurityDiagnosticsResult
import ru.zennomex.security.model.SecurityDiagnosticsType
import ru.zennomex.security.model.SecurityLogsData
import ru.zennomex.security.model.ShortDiagnosticsResult
import ru.zennomex.security.model.VersionInfo
import ru.zennomex.security.model.WifiChannelBandwidth
import ru.zennomex.security.model.WifiPointInformation
import ru.zennomex.security.network.SubmitCode

import app.core.request.StabilityLevel
import app.dispatch3.DispatchRunnable
import app.security.IvHolder
import app.security.SignatureProvider
import app.security.SecurityApi
import stories.page.ActionRunnable

/**
 * The helper objects below are created once per instance. Both the lifecycle methods and the
 * collectors read their fields directly, so those fields are the state the class shares between
 * start, stop and collectDiagnostics.
 */
class SecurityDiagnosticsCollector(context: Context, val config: SecurityConfig) : SecurityApi {

    /**
     * A single Gson instance with default settings serializes the report built in
     * collectDiagnostics.
     */
    val gson: Gson = GsonBuilder().create()
    /**
     * The same provider is passed to deviceChecks, and its getSignatureInfo result is written into
     * the report's signature field.
     */
    val signatureProvider: SignatureProvider = SignatureProvider(context)
    val deviceChecks: DeviceIntegrityChecker = DeviceIntegrityChecker(context, config, signatureProvider)
    internal val transitionReceiver: ActivityTransitionMonitor = ActivityTransitionMonitor(context)
    internal val cellScanner: NetworkMonitor = NetworkMonitor(context)
    internal val sensorHelper: AccelerometerMonitor = AccelerometerMonitor(context, config)
    internal val screenHelper: ScreenMonitor = ScreenMonitor(context, config)

    /**
     * compareAndSet on this flag lets only one caller pass through start or stop per state change,
     * so repeated or concurrent calls do not register or unregister twice.
     */
    var started = AtomicBoolean(false)

    override fun start() {
        // Returns at once unless the flag was false, so only the first start after construction or
        // after stop() does any work.
        if (!started.compareAndSet(false, true)) return
        // The receiver is registered under the action TRANSITIONS_RECEIVER_ACTION, and the events
        // it accumulates are later copied into the report as detectedActivities.
        transitionReceiver.context.registerReceiver(
            transitionReceiver.broadcastReceiver,
            IntentFilter("TRANSITIONS_RECEIVER_ACTION")
        )
        // Transition updates are requested only when the permission check passes. The listeners
        // are empty, so a failed request is ignored and is not retried.
        if (transitionReceiver.hasActivityRecognitionPermission()) {
            val request = ActivityTransitionRequest(ActivityTransitionMonitor.transitions)
            val task = ActivityRecognition.getClient(transitionReceiver.context)
                .requestActivityTransitionUpdates(request, transitionReceiver.pendingIntent)
            task.addOnSuccessListener { }
            task.addOnFailureListener { }
        }
        // sensorManager is nullable; when it is null no listener is registered and no new
        // accelerometer samples are added.
        sensorHelper.sensorManager?.registerListener(
            sensorHelper.sensorListener,
            sensorHelper.accelerometer,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        // pendingRequest may be null, in which case no stability check is started. getDeviceInfo
        // later reports sensorHelper.fingerprintResult.
        sensorHelper.pendingRequest?.checkStability(StabilityLevel.UNIQUE, FingerprintResultHandler(sensorHelper))
        // Runs DispatchRunnable on the main thread's executor instead of on the thread that called
        // start.
        ContextCompat.getMainExecutor(sensorHelper.context).execute(DispatchRunnable(sensorHelper))
        cellScanner.networkObserver.addListener(cellScanner.networkListener)
        screenHelper.context.registerReceiver(screenHelper.screenStateReceiver, screenHelper.intentFilter)
    }

    override fun stop() {
        // Mirrors start: only a call made while started is true proceeds, and it flips the flag
        // back to false first.
        if (!started.compareAndSet(true, false)) return
        // An exception from any step ends the block and is discarded, so the unregistrations after
        // it are not performed; started stays false either way.
        try {
            transitionReceiver.context.unregisterReceiver(transitionReceiver.broadcastReceiver)
            if (transitionReceiver.hasActivityRecognitionPermission()) {
                val task = ActivityRecognition.getClient(transitionReceiver.context)
                    .removeActivityTransitionUpdates(transitionReceiver.pendingIntent)
                task.addOnSuccessListener { }
                task.addOnFailureListener { }
            }
            sensorHelper.sensorManager?.unregisterListener(sensorHelper.sensorListener)
            cellScanner.networkObserver.removeListener(cellScanner.networkListener)
            screenHelper.context.unregisterReceiver(screenHelper.screenStateReceiver)
        } catch (e: Exception) {
        }
    }

    override fun warmUp(iAmTested: Boolean) {
    }

    /**
     * needEncryptData selects between returning the plain JSON and the Base64 ciphertext from
     * encryptPayload.
     */
    override fun collectDiagnostics(needEncryptData: Boolean): String {
        val pairs = collectDeviceChecks()
        // Compact view of the checks: each becomes its diagnosticKey paired with 1 when found and
        // 0 otherwise, so a check with found = true yields (key, 1).
        val shortData = pairs.map { ShortDiagnosticsResult(it.diagnosticKey, if (it.found) 1 else 0) }

        val cellTowerInfo = collectCellTowerInformation()
        val wifiPoints = collectWifiPointInformation()

        // ArrayList copies take a snapshot of the monitors' lists, so samples or events added
        // during serialization do not change what gets written.
        val sensorSamples = ArrayList(sensorHelper.samples)
        val detectedActivities = ArrayList(transitionReceiver.broadcastReceiver.events)
        val versionInfo = VersionInfo(config.versionName, config.versionCode)
        val networkInfo = cellScanner.networkInfo
        val installerInfo = collectInstaller()
        val client = deviceChecks.playIntegrityResult
        val deviceInfo = getDeviceInfo()
        // Refresh traffic statistics in the background when they are older than 30 minutes
        if (System.currentTimeMillis() - cellScanner.trafficData.from > 1800000L) {
            // The refresh runs on its own thread, so trafficData read on the next line can still
            // be the value from before that refresh.
            Thread(ActionRunnable(cellScanner)).start()
        }
        val traffic = cellScanner.trafficData
        // Package names are joined with ";", for example a set of two names a and b gives "a;b",
        // in the set's iteration order.
        val knownPackages = getSuspiciousPackages().joinToString(separator = ";")
        val allInformation = SecurityLogsData(
            shortData,
            cellTowerInfo,
            wifiPoints,
            sensorSamples,
            detectedActivities,
            versionInfo,
            networkInfo,
            installerInfo,
            client,
            deviceInfo,
            traffic,
            knownPackages,
            signatureProvider.getSignatureInfo(),
        )
        val json = gson.toJson(allInformation)
        return if (needEncryptData) encryptPayload(json) else json
    }

    /**
     * Builds the results in a fixed order. Each entry pairs a localized description, a type, a
     * found flag and an id string from resources, and found = true means the sign was detected.
     */
    private fun collectDeviceChecks(): List<SecurityDiagnosticsResult> {
        val context = deviceChecks.context
        val results = ArrayList<SecurityDiagnosticsResult>()

        // Build.TAGS can be null, so the null test comes before contains; a tag string containing
        // "test-keys" marks the check as found.
        val tags: String? = Build.TAGS
        results.add(
            SecurityDiagnosticsResult(
                context.getString(R.string.diagnostics_description_root_1),
                SecurityDiagnosticsType.ROOT,
                tags != null && tags.contains("test-keys"),
                context.getString(R.string.diagnostics_description_root_1_id)
            )
        )
        // Found as soon as any path in rootFilePaths exists on the file system.
        results.add(
            SecurityDiagnosticsResult(
                context.getString(R.string.diagnostics_description_root_2),
                SecurityDiagnosticsType.ROOT,
                DeviceIntegrityChecker.rootFilePaths.any { File(it).exists() },
                context.getString(R.string.diagnostics_description_root_2_id)
            )
        )
        val suDescription = context.getString(R.string.diagnostics_description_root_3)
        var process: Process? = null
        // which prints a line only when it locates su, so a non-null first line means found. Any
        // Throwable, such as a missing which binary, counts as not found, and finally destroys the
        // process on both paths.
        val suFound = try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            process.inputStream.bufferedReader().readLine() != null
        } catch (e: Throwable) {
            false
        } finally {
            process?.destroy()
        }
        results.add(
            SecurityDiagnosticsResult(
                suDescription,
                SecurityDiagnosticsType.ROOT,
                suFound,
                context.getString(R.string.diagnostics_description_root_3_id)
            )
        )
        val rootDescription = context.getString(R.string.diagnostics_description_root_4)
        val packageManager = context.packageManager
        // getPackageInfo throws NameNotFoundException for a package that is not installed, so the
        // lambda returns true only for installed names; any() stops at the first hit.
        val rootPackageFound = DeviceIntegrityChecker.rootPackages.any { packageName ->
            try {
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
        results.add(
            SecurityDiagnosticsResult(
                rootDescription,
                SecurityDiagnosticsType.ROOT,
                rootPackageFound,
                context.getString(R.string.diagnostics_description_root_4_id)
            )
        )
        // The three native checks are reported as they return, with no further processing here.
        results.add(
            SecurityDiagnosticsResult(
                context.getString(R.string.diagnostics_description_root_5),
                SecurityDiagnosticsType.ROOT,
                LibNative.check1(),
                context.getString(R.string.diagnostics_description_root_5_id)
            )
        )
        results.add(
            SecurityDiagnosticsResult(
                context.getString(R.string.diagnostics_description_root_6),
                SecurityDiagnosticsType.ROOT,
                LibNative.check2(),
                context.getString(R.string.diagnostics_description_root_6_id)
            )
        )
        results.add(
            SecurityDiagnosticsResult(
                context.getString(R.string.diagnostics_description_root_7),
                SecurityDiagnosticsType.ROOT,
                LibNative.check3(),
                context.getString(R.string.diagnostics_description_root_7_id)
            )
        )

        val emulatorDescription = context.getString(R.string.diagnostics_description_emulator)
        // Flagged when both BRAND and DEVICE start with "generic", or when any Build field
        // contains one of its listed substrings; the || chain stops at the first true term.
        val emulatorFound = (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            DeviceIntegrityChecker.emulatorFingerprints.any { Build.FINGERPRINT.contains(it) } ||
            DeviceIntegrityChecker.emulatorHardware.any { Build.HARDWARE.contains(it) } ||
            DeviceIntegrityChecker.emulatorModels.any { Build.MODEL.contains(it) } ||
            DeviceIntegrityChecker.emulatorManufacturers.any { Build.MANUFACTURER.contains(it) } ||
            DeviceIntegrityChecker.emulatorProducts.any { Build.PRODUCT.contains(it) }
        results.add(
            SecurityDiagnosticsResult(
                emulatorDescription,
                SecurityDiagnosticsType.EMULATOR,
                emulatorFound,
                context.getString(R.string.diagnostics_description_emulator_id)
            )
        )

        results.add(
            SecurityDiagnosticsResult(
                context.getString(R.string.diagnostics_description_xposed_1),
                SecurityDiagnosticsType.XPOSED,
                File("/system/framework/XposedBridge.jar").exists(),
                context.getString(R.string.diagnostics_description_xposed_1_id)
            )
        )
        val xposedInstallerDescription = context.getString(R.string.diagnostics_description_xposed_2)
        var xposedInstallerEnabled = false
        // Stays false when the package is absent (exception swallowed); otherwise it takes the
        // package's enabled flag, so an installed but disabled package is not flagged.
        try {
            xposedInstallerEnabled = context.packageManager
                .getApplicationInfo("de.robv.android.xposed.installer", 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
        }
        results.add(
            SecurityDiagnosticsResult(
                xposedInstallerDescription,
                SecurityDiagnosticsType.XPOSED,
                xposedInstallerEnabled,
                context.getString(R.string.diagnostics_description_xposed_2_id)
            )
        )
        val xposedStackDescription = context.getString(R.string.diagnostics_description_xposed_3)
        // A freshly created exception's stackTrace is the current call stack, so this is found
        // only when a frame's class name contains the XposedBridge class name.
        val xposedInStack = RuntimeException().stackTrace.any { element ->
            val className: String? = element.className
            className != null && className.contains("de.robv.android.xposed.XposedBridge")
        }
        results.add(
            SecurityDiagnosticsResult(
                xposedStackDescription,
                SecurityDiagnosticsType.XPOSED,
                xposedInStack,
                context.getString(R.string.diagnostics_description_xposed_3_id)
            )
        )
        val xposedModuleDescription = context.getString(R.string.diagnostics_description_xposed_4)
        // Found when any installed package declares metadata key "xposedmodule"; a null
        // applicationInfo or metaData counts as not found for that package.
        val xposedModuleFound = context.packageManager
            .getInstalledPackages(PackageManager.GET_META_DATA)
            .any { it.applicationInfo?.metaData?.containsKey("xposedmodule") == true }
        results.add(
            SecurityDiagnosticsResult(
                xposedModuleDescription,
                SecurityDiagnosticsType.XPOSED,
                xposedModuleFound,
                context.getString(R.string.diagnostics_description_xposed_4_id)
            )
        )
        results.add(
            SecurityDiagnosticsResult(
                context.getString(R.string.diagnostics_description_xposed_5),
                SecurityDiagnosticsType.XPOSED,
                LibNative.check4(),
                context.getString(R.string.diagnostics_description_xposed_5_id)
            )
        )

        val mockLocationDescription = context.getString(R.string.diagnostics_description_gps_spoof_1)
        // On M and later the AppOps mode of the mock-location op is read for this process uid and
        // the configured applicationId, and only MODE_ALLOWED counts; a missing service gives
        // false. Before M the secure setting must equal exactly "1".
        val mockLocationAllowed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
            appOps != null && appOps.checkOpNoThrow(
                "android:mock_location",
                android.os.Process.myUid(),
                deviceChecks.config.applicationId
            ) == AppOpsManager.MODE_ALLOWED
        } else {
            Settings.Secure.getString(context.contentResolver, "mock_location") == "1"
        }
        results.add(
            SecurityDiagnosticsResult(
                mockLocationDescription,
                SecurityDiagnosticsType.GPS,
                mockLocationAllowed,
                context.getString(R.string.diagnostics_description_gps_spoof_1_id)
            )
        )
        val mockAppsDescription = context.getString(R.string.diagnostics_description_gps_spoof_2)
        val appsPackageManager = context.packageManager
        // Non-system apps that request the mock location permission
        val mockAppFound = appsPackageManager.getInstalledApplications(PackageManager.GET_META_DATA).any { app ->
            try {
                // An app is flagged only if it is not a system app, has a requestedPermissions
                // array, and lists ACCESS_MOCK_LOCATION; a package that disappears between the two
                // queries counts as false.
                val packageInfo = appsPackageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
                val isSystemApp = (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                val requestedPermissions = packageInfo.requestedPermissions
                !isSystemApp && requestedPermissions != null &&
                    requestedPermissions.contains("android.permission.ACCESS_MOCK_LOCATION")
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
        results.add(
            SecurityDiagnosticsResult(
                mockAppsDescription,
                SecurityDiagnosticsType.GPS,
                mockAppFound,
                context.getString(R.string.diagnostics_description_gps_spoof_2_id)
            )
        )

        val magiskDescription = context.getString(R.string.diagnostics_description_magisk_1)
        // isolatedService is dereferenced with !! only when serviceBound is true, which relies on
        // the service being set whenever that flag is; otherwise the check reports false without
        // calling it.
        val magiskFound = if (deviceChecks.serviceBound) {
            deviceChecks.isolatedService!!.isAvailable()
        } else {
            false
        }
        results.add(
            SecurityDiagnosticsResult(
                magiskDescription,
                SecurityDiagnosticsType.MAGISK,
                magiskFound,
                context.getString(R.string.diagnostics_description_magisk_1_id)
            )
        )

        // A cloned app gets a files path with more dots than its application id
        val filesPath = context.filesDir.path
        // Worked example for the dot comparison: applicationId "a.b.c" has 2 dots; a files path
        // "/data/user/0/a.b.c/files" also has 2 and is not flagged, while a path with one more
        // dotted segment has 3 and is.
        val applicationIdDots = deviceChecks.config.applicationId.count { it == '.' }
        val filesPathDots = filesPath.count { it == '.' }
        // Flagged whenever the files path contains the substring "999" anywhere.
        results.add(
            SecurityDiagnosticsResult(
                context.getString(R.string.diagnostics_description_clone_1),
                SecurityDiagnosticsType.CLONE,
                filesPath.contains("999"),
                context.getString(R.string.diagnostics_description_clone_1_id)
            )
        )
        results.add(
            SecurityDiagnosticsResult(
                context.getString(R.string.diagnostics_description_clone_2),
                SecurityDiagnosticsType.CLONE,
                filesPathDots > applicationIdDots,
                context.getString(R.string.diagnostics_description_clone_2_id)
            )
        )

        // Each of the three digests is compared with a native expected value decoded as UTF-8.
        // Found means the strings differ, so any difference in case or separators also counts as
        // found.
        val signatureInfo = deviceChecks.signatureProvider.getSignatureInfo()
        results.add(
            SecurityDiagnosticsResult(
                context.getString(R.string.diagnostics_description_repack_1),
                SecurityDiagnosticsType.REPACK,
                signatureInfo.sha256 != String(LibNative.expected1(), Charsets.UTF_8),
                context.getString(R.string.diagnostics_description_repack_1_id)
            )
        )
        results.add(
            SecurityDiagnosticsResult(
                context.getString(R.string.diagnostics_description_repack_2),
                SecurityDiagnosticsType.REPACK,
                signatureInfo.sha1 != String(LibNative.expected2(), Charsets.UTF_8),
                context.getString(R.string.diagnostics_description_repack_2_id)
            )
        )
        results.add(
            SecurityDiagnosticsResult(
                context.getString(R.string.diagnostics_description_repack_3),
                SecurityDiagnosticsType.REPACK,
                signatureInfo.md5 != String(LibNative.expected3(), Charsets.UTF_8),
                context.getString(R.string.diagnostics_description_repack_3_id)
            )
        )
        return results
    }

    private fun collectCellTowerInformation(): List<CellTowerInformation> {
        // Without fine-location permission, or when allCellInfo is null, the result is an empty
        // list rather than an error.
        if (ContextCompat.checkSelfPermission(cellScanner.context, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return emptyList()
        }
        val cells = cellScanner.telephonyManager.allCellInfo?.let { ArrayList(it) } ?: return emptyList()
        // Captured once per call and stored unchanged in every record as reference clocks; the
        // per-cell date below reads both clocks again.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val currentTimeMillis = System.currentTimeMillis()
        return cells.map { cellInfo ->
            val sdk = Build.VERSION.SDK_INT
            // From R on the platform gives milliseconds since boot directly. Earlier, timeStamp is
            // in nanoseconds, and 5,000,000,000 ns becomes 5,000 ms. For the date, wall clock
            // 1,000,000, elapsed 50,000 and stamp 45,000 give 995,000, meaning five seconds ago.
            val timestampMillis = if (sdk >= Build.VERSION_CODES.R) {
                cellInfo.timestampMillis
            } else {
                cellInfo.timeStamp / 1000000
            }
            // Convert the boot-relative timestamp to wall-clock time
            val date = Date(System.currentTimeMillis() - (SystemClock.elapsedRealtime() - timestampMillis))
            // The NR and TDSCDMA branches require R or later, so on older versions such cells fall
            // through to UNKNOWN, as does any other subclass.
            val type = when {
                cellInfo is CellInfoCdma -> CellTowerType.CDMA
                cellInfo is CellInfoGsm -> CellTowerType.GSM
                cellInfo is CellInfoLte -> CellTowerType.LTE
                sdk >= Build.VERSION_CODES.R && cellInfo is CellInfoNr -> CellTowerType.NR
                sdk >= Build.VERSION_CODES.R && cellInfo is CellInfoTdscdma -> CellTowerType.TDSCDMA
                cellInfo is CellInfoWcdma -> CellTowerType.WCDMA
                else -> CellTowerType.UNKNOWN
            }
            // CDMA has no country code here and gets -1. NR and TDSCDMA parse the string form:
            // null or non-numeric gives -1, and "250" gives 250, with leading zeros dropped.
            val mcc = when {
                cellInfo is CellInfoCdma -> -1
                cellInfo is CellInfoGsm -> cellInfo.cellIdentity.mcc
                cellInfo is CellInfoLte -> cellInfo.cellIdentity.mcc
                sdk >= Build.VERSION_CODES.R && cellInfo is CellInfoNr ->
                    (cellInfo.cellIdentity as CellIdentityNr).mccString?.toIntOrNull() ?: -1
                sdk >= Build.VERSION_CODES.R && cellInfo is CellInfoTdscdma ->
                    cellInfo.cellIdentity.mccString?.toIntOrNull() ?: -1
                cellInfo is CellInfoWcdma -> cellInfo.cellIdentity.mcc
                else -> -1
            }
            val mnc = when {
                cellInfo is CellInfoCdma -> -1
                cellInfo is CellInfoGsm -> cellInfo.cellIdentity.mnc
                cellInfo is CellInfoLte -> cellInfo.cellIdentity.mnc
                sdk >= Build.VERSION_CODES.R && cellInfo is CellInfoNr ->
                    (cellInfo.cellIdentity as CellIdentityNr).mncString?.toIntOrNull() ?: -1
                sdk >= Build.VERSION_CODES.R && cellInfo is CellInfoTdscdma ->
                    cellInfo.cellIdentity.mncString?.toIntOrNull() ?: -1
                cellInfo is CellInfoWcdma -> cellInfo.cellIdentity.mnc
                else -> -1
            }
            // The area code is networkId for CDMA, lac for GSM, TDSCDMA and WCDMA, and tac for LTE
            // and NR; unmatched types get -1.
            val areaCode = when {
                cellInfo is CellInfoCdma -> cellInfo.cellIdentity.networkId
                cellInfo is CellInfoGsm -> cellInfo.cellIdentity.lac
                cellInfo is CellInfoLte -> cellInfo.cellIdentity.tac
                sdk >= Build.VERSION_CODES.R && cellInfo is CellInfoNr ->
                    (cellInfo.cellIdentity as CellIdentityNr).tac
                sdk >= Build.VERSION_CODES.R && cellInfo is CellInfoTdscdma -> cellInfo.cellIdentity.lac
                cellInfo is CellInfoWcdma -> cellInfo.cellIdentity.lac
                else -> -1
            }
            // Taken as basestationId for CDMA, cid for GSM, TDSCDMA and WCDMA, and pci for LTE and
            // NR, with -1 otherwise.
            val cellId = when {
                cellInfo is CellInfoCdma -> cellInfo.cellIdentity.basestationId
                cellInfo is CellInfoGsm -> cellInfo.cellIdentity.cid
                cellInfo is CellInfoLte -> cellInfo.cellIdentity.pci
                sdk >= Build.VERSION_CODES.R && cellInfo is CellInfoNr ->
                    (cellInfo.cellIdentity as CellIdentityNr).pci
                sdk >= Build.VERSION_CODES.R && cellInfo is CellInfoTdscdma -> cellInfo.cellIdentity.cid
                cellInfo is CellInfoWcdma -> cellInfo.cellIdentity.cid
                else -> -1
            }
            val dbm = when {
                cellInfo is CellInfoCdma -> cellInfo.cellSignalStrength.dbm
                cellInfo is CellInfoGsm -> cellInfo.cellSignalStrength.dbm
                cellInfo is CellInfoLte -> cellInfo.cellSignalStrength.dbm
                sdk >= Build.VERSION_CODES.R && cellInfo is CellInfoNr ->
                    (cellInfo.cellSignalStrength as CellSignalStrengthNr).dbm
                sdk >= Build.VERSION_CODES.R && cellInfo is CellInfoTdscdma -> cellInfo.cellSignalStrength.dbm
                cellInfo is CellInfoWcdma -> cellInfo.cellSignalStrength.dbm
                else -> -1
            }
            // Each record carries the computed date plus the raw boot-relative milliseconds and
            // the two clocks captured at the start of the call, which together are enough to redo
            // the date conversion.
            CellTowerInformation(
                date,
                type,
                mcc,
                mnc,
                areaCode,
                cellId,
                dbm,
                elapsedRealtime,
                cellInfo.timeStamp / 1000000,
                currentTimeMillis
            )
        }
    }

    private fun collectWifiPointInformation(): List<WifiPointInformation> {
        // Both fine location and Wi-Fi state permissions are required; if either is missing the
        // list is empty.
        val missingPermission = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE
        ).any { ContextCompat.checkSelfPermission(cellScanner.context, it) != PackageManager.PERMISSION_GRANTED }
        if (missingPermission) {
            return emptyList()
        }
        // Uses the Wi-Fi manager's latest stored scan results; no new scan is started here.
        val scanResults = ArrayList(cellScanner.wifiManager.scanResults)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val currentTimeMillis = System.currentTimeMillis()
        return scanResults.map { scanResult ->
            val sdk = Build.VERSION.SDK_INT
            // channelWidth is read only on M and later. Values outside the five known widths map
            // to UNKNOWN, and the record stores the enum's representation.
            val bandwidth = if (sdk >= Build.VERSION_CODES.M) {
                when (scanResult.channelWidth) {
                    ScanResult.CHANNEL_WIDTH_20MHZ -> WifiChannelBandwidth.CHANNEL_WIDTH_20MHZ
                    ScanResult.CHANNEL_WIDTH_40MHZ -> WifiChannelBandwidth.CHANNEL_WIDTH_40MHZ
                    ScanResult.CHANNEL_WIDTH_80MHZ -> WifiChannelBandwidth.CHANNEL_WIDTH_80MHZ
                    ScanResult.CHANNEL_WIDTH_160MHZ -> WifiChannelBandwidth.CHANNEL_WIDTH_160MHZ
                    ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ -> WifiChannelBandwidth.CHANNEL_WIDTH_80MHZ_PLUS_MHZ
                    else -> WifiChannelBandwidth.UNKNOWN
                }
            } else {
                WifiChannelBandwidth.UNKNOWN
            }
            // Null operator and venue names become empty strings, as they do on versions before M.
            val operatorFriendlyName = if (sdk >= Build.VERSION_CODES.M) {
                scanResult.operatorFriendlyName?.toString() ?: ""
            } else {
                ""
            }
            val venueName = if (sdk >= Build.VERSION_CODES.M) {
                scanResult.venueName?.toString() ?: ""
            } else {
                ""
            }
            // The scan timestamp is in microseconds since boot
            val date = Date(System.currentTimeMillis() - (SystemClock.elapsedRealtime() - scanResult.timestamp / 1000))
            // Scan timestamps are stored divided by 1000, turning microseconds into milliseconds,
            // alongside the computed date and the reference clocks.
            WifiPointInformation(
                scanResult.SSID,
                scanResult.BSSID,
                scanResult.capabilities,
                bandwidth.representation,
                scanResult.frequency,
                scanResult.level,
                operatorFriendlyName,
                venueName,
                date,
                elapsedRealtime,
                scanResult.timestamp / 1000,
                currentTimeMillis
            )
        }
    }

    /**
     * installerNames maps package names to display names. From R on, the initiating package of the
     * install source is used; before R, the installer package name is used.
     */
    private fun collectInstaller(): Installer {
        val packageManager = screenHelper.context.packageManager
        val applicationId = screenHelper.config.applicationId
        val initiatingPackageName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(applicationId).initiatingPackageName
        } else {
            packageManager.getInstallerPackageName(applicationId)
        }
        var installerName: String? = initiatingPackageName?.let { screenHelper.installerNames[it] }
        // When the installer is unknown or unmapped, installed packages are scanned. Each mapped
        // package other than "com.android.vending" overwrites installerName, so the last match in
        // list order wins.
        if (installerName == null) {
            packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES).forEach { packageInfo ->
                if (packageInfo.packageName != "com.android.vending" &&
                    screenHelper.installerNames.containsKey(packageInfo.packageName)
                ) {
                    installerName = screenHelper.installerNames[packageInfo.packageName]
                }
            }
        }
        // A missing display name or package name is reported as "Unknown".
        return Installer(installerName ?: "Unknown", initiatingPackageName ?: "Unknown")
    }

    override fun driverAppLogin(code: SubmitCode, deviceToken: String): String? {
        // The whole login exchange is delegated to the native call, with the base URL and version
        // name taken from config.
        return LibNative.driverAppLogin(code, config.baseUrl, deviceToken, config.versionName)
    }

    /**
     * A package is added when its name contains any keyword as a substring. The HashSet keeps one
     * entry even when several keywords match, and the native list is merged in afterwards.
     */
    fun getSuspiciousPackages(): Set<String> {
        val emulators = HashSet<String>()
        val appsList = deviceChecks.context.packageManager
            .getInstalledApplications(PackageManager.GET_META_DATA)
        appsList.forEach { app ->
            val packName = app.packageName
            DeviceIntegrityChecker.suspiciousAppKeywords.forEach { apName ->
                val hasKeyword = packName.contains(apName)
                if (hasKeyword) {
                    emulators.add(app.packageName)
                }
            }
        }
        emulators.addAll(LibNative.suspiciousApps())
        return emulators
    }

    fun encryptPayload(data: String): String {
        // The key bytes are built from four native blocks in order: block1 as is, block3 with 10
        // added to each byte, block5 with every bit inverted, and block7 as is. The result is then
        // decoded as UTF-8. The addition wraps within a byte, so 120 becomes -126.
        val secretKey = String(
            LibNative.block1().toList().toByteArray() +
                LibNative.block3().map { (it + 10).toByte() }.toByteArray() +
                LibNative.block5().map { it.inv() }.toByteArray() +
                LibNative.block7(),
            Charsets.UTF_8
        )
        // The salt follows the same pattern with blocks 2, 4 and 6 and has no fourth part.
        val saltString = String(
            LibNative.block2().toList().toByteArray() +
                LibNative.block4().map { (it + 10).toByte() }.toByteArray() +
                LibNative.block6().map { it.inv() }.toByteArray(),
            Charsets.UTF_8
        )

        val iv = IvParameterSpec(IvHolder.iv)

        // PBKDF2 over HMAC-SHA256: 65536 iterations, 32-byte key
        val hmac = kq.a_2(jq.e_2())
        val digestSize = hmac.b
        val block = ByteArray(digestSize)
        val password = secretKey.toByteArray(Charsets.UTF_8)
        val salt = saltString.toByteArray(Charsets.UTF_8)
        // Ceiling of 32 divided by the digest size: a 32-byte digest needs 1 block, while a
        // 20-byte digest gives (20 + 31) / 20 = 2 blocks.
        val blockCount = (digestSize + 32 - 1) / digestSize
        // Starts at all zeros and is incremented before each block, so the first block uses
        // counter value 1.
        val counter = ByteArray(4)
        val derived = ByteArray(blockCount * digestSize)

        val macKey = KeyParameter(password).key
        hmac.a.a()
        var keyLength = macKey.size
        // A key longer than hmac.c is first fed through hmac.a and replaced by its output in
        // hmac.f, with the length becoming hmac.b. A shorter key is copied in directly, and the
        // remaining bytes are zero-filled.
        if (keyLength > hmac.c) {
            hmac.a.g(macKey, 0, keyLength)
            hmac.a.c(hmac.f, 0)
            keyLength = hmac.b
        } else {
            System.arraycopy(macKey, 0, hmac.f, 0, keyLength)
        }
        while (keyLength < hmac.f.size) {
            hmac.f[keyLength] = 0
            keyLength++
        }
        // hmac.g receives a copy of the padded key, then hmac.f is XORed with 0x36 and hmac.g with
        // 0x5c, which gives the inner and outer padded keys of HMAC.
        System.arraycopy(hmac.f, 0, hmac.g, 0, hmac.c)
        for (i in 0 until hmac.c) {
            hmac.f[i] = (hmac.f[i].toInt() xor 0x36).toByte()
        }
        for (i in 0 until hmac.c) {
            hmac.g[i] = (hmac.g[i].toInt() xor 0x5c).toByte()
        }
        val outerDigest = hmac.a
        // When hmac.a is an nq.a_2, the outer padded key is written into the object kept in
        // hmac.e, while the inner padded key is fed to hmac.a itself on the following line.
        if (outerDigest is nq.a_2) {
            val outerState = outerDigest.b()
            hmac.e = outerState
            (outerState as iq.a_2).g(hmac.g, 0, hmac.c)
        }
        hmac.a.g(hmac.f, 0, hmac.f.size)
        val innerDigest = hmac.a
        if (innerDigest is nq.a_2) {
            hmac.d = innerDigest.b()
        }

        var offset = 0
        // For block i the counter becomes i in big-endian form, and the first MAC output is copied
        // into derived. Each later round MACs the previous output and XORs it in, for 65,536
        // outputs per block.
        for (blockIndex in 1..blockCount) {
            // Big-endian block counter
            var counterIndex = 3
            while (true) {
                // Carry propagation: a byte that wraps to zero moves the increment to the next
                // higher byte, so 00 00 00 FF becomes 00 00 01 00.
                counter[counterIndex]++
                if (counter[counterIndex] != 0.toByte()) break
                counterIndex--
            }
            hmac.a.g(salt, 0, salt.size)
            hmac.a.g(counter, 0, 4)
            hmac.a(block, 0)
            System.arraycopy(block, 0, derived, offset, digestSize)
            // Iterations 1 until 65536 add 65,535 rounds after the first output.
            for (iteration in 1 until 65536) {
                hmac.a.g(block, 0, digestSize)
                hmac.a(block, 0)
                for (j in 0 until digestSize) {
                    derived[offset + j] = (block[j].toInt() xor derived[offset + j].toInt()).toByte()
                }
            }
            offset += digestSize
        }

        val derivedKey = ByteArray(32)
        // Only the first 32 bytes are kept, so a 20-byte digest produces 40 derived bytes of which
        // the first 32 form the key.
        if (derived.size < 32) {
            System.arraycopy(derived, 0, derivedKey, 0, derived.size)
        } else {
            System.arraycopy(derived, 0, derivedKey, 0, 32)
        }
        val keyBytes = KeyParameter(derivedKey, 0, 32).key

        // The 32-byte key selects AES-256 in CBC mode with PKCS5 padding. Base64.DEFAULT inserts
        // line breaks into longer output.
        val secretKey2 = SecretKeySpec(keyBytes, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey2, iv)
        return Base64.encode(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.DEFAULT).toString(Charsets.UTF_8)
    }

    @Suppress("MagicNumber")
    fun getDeviceInfo(): DeviceInfo {
        if (screenHelper.screenSize == null) {
            // From R on, the window bounds minus navigation-bar and cutout insets are used,
            // counted even when hidden. For example, height 2400 with insets top 80 and bottom 130
            // gives 2190.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = screenHelper.windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(
                        WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
                    )
                val insetsWidth: Int = insets.right + insets.left
                val insetsHeight: Int = insets.top + insets.bottom
                val b = windowMetrics.bounds
                screenHelper.screenSize = ScreenSize(
                    b.height() - insetsHeight,
                    b.width() - insetsWidth
                )
            } else {
                // Before R, the default display's metrics supply the pixel height and width.
                val disp = DisplayMetrics()
                screenHelper.windowManager.defaultDisplay.getMetrics(disp)
                val h = disp.heightPixels
                val w = disp.widthPixels
                screenHelper.screenSize = ScreenSize(h, w)
            }
        }
        // ScreenSize takes height before width, and -1, -1 stands in if no size was stored; the
        // tablet flag comes from a boolean resource.
        return DeviceInfo(
            screenHelper.screenSize ?: ScreenSize(-1, -1),
            screenHelper.context.resources.getBoolean(R.bool.isTablet),
            screenHelper.screenStateReceiver.screenState,
            sensorHelper.attestation,
            sensorHelper.fingerprintResult
        )
    }
}
