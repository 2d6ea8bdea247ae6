package device.stability

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.hardware.SensorManager
import android.hardware.input.InputManager
import android.media.MediaCodecList
import android.media.RingtoneManager
import android.os.Environment
import android.os.StatFs
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import app.device.BannerStorage
import app.device.CameraInfoProvider
import app.device.ClockProvider
import app.device.ContextInfoProvider
import app.device.InputDeviceProvider
import app.device.RegistrationMessagesHandler
import app.device.RobotSelectorViewModel
import app.device.SensorDataProvider
import app.device.StorageInfoProvider
import app.device.CodecInfoProvider
import app.device.App
import app.device.RentType2
import app.device.MarginChangeable
import app.device.OrderOfferMapper
import app.device.identity.DeviceIdProvider
import app.device.identity.GservicesAndroidIdProvider
import app.device.identity.GservicesResolverHolder
import app.device.identity.ResolverHolder
import app.device.identity.DeviceIdentityProvider
import app.auth.device.DeviceIdRequest
import app.digest.ItemHasher
import app.hash.Hasher
import app.hash.Hash128Hasher

object StabilityCheckerFactory {

    /**
     * createChecker overwrites this with the configuration's hasher, keeping it in step with the
     * latest checker built.
     */
    @JvmField
    var hasher: Hasher = Hash128Hasher()

    @JvmField
    var cachedChecker: StabilityChecker? = null

    /**
     * Starts at version 3, and getChecker compares each incoming configuration against it to
     * decide on reuse.
     */
    @JvmField
    var config = StabilityConfiguration(3)

    @JvmStatic
    fun getChecker(context: Context, config: StabilityConfiguration): StabilityChecker {
        // A changed configuration invalidates the cached checker
        if (config != this.config) {
            cachedChecker = null
        }
        // The unlocked read returns fast once a checker exists. The locked re-read keeps two
        // threads from both building one.
        return cachedChecker
            ?: synchronized(StabilityCheckerFactory::class.java) {
                // createChecker records this config, so a later call with an equal config reuses
                // the result.
                cachedChecker ?: createChecker(context, config).also { cachedChecker = it }
            }
    }

    /**
     * Each call builds a fresh BannerStorage. A missing system service fails at the non-null cast.
     */
    fun createSecurityInfo(context: Context): BannerStorage =
        (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).let { devicePolicyManager ->
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            BannerStorage(devicePolicyManager, keyguardManager)
        }

    /**
     * Config and hasher are stored first because every ItemHasher below reads this.config.version
     * and hasher.
     */
    fun createChecker(context: Context, config: StabilityConfiguration): StabilityChecker {
        this.config = config
        this.hasher = this.config.hasher
        // getExternalFilesDir can return null, for example with no mounted storage, and then no
        // StatFs is made for it.
        val systemHasher = ItemHasher(
            App(),
            StorageInfoProvider(
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager,
                StatFs(Environment.getRootDirectory().absolutePath),
                context.getExternalFilesDir(null)?.let { file -> StatFs(file.absolutePath) }
            ),
            MarginChangeable(),
            SensorDataProvider(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager),
            InputDeviceProvider(context.getSystemService(Context.INPUT_SERVICE) as InputManager),
            ContextInfoProvider(context),
            CameraInfoProvider(),
            RentType2(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager),
            hasher,
            this.config.version
        )
        val hardwareHasher = ItemHasher(
            MarginChangeable(),
            CodecInfoProvider(MediaCodecList(MediaCodecList.ALL_CODECS)),
            createSecurityInfo(context),
            hasher,
            this.config.version
        )
        // Unlike the hashers, this takes only the version and no hasher.
        val deviceIdRequest = DeviceIdRequest(
            GservicesAndroidIdProvider(GservicesResolverHolder(context.contentResolver)),
            DeviceIdProvider(ResolverHolder(context.contentResolver)),
            DeviceIdentityProvider(),
            this.config.version
        )
        val storageHasher = ItemHasher(
            ClockProvider(context.packageManager),
            hasher,
            this.config.version
        )
        val securityHasher = ItemHasher(
            RobotSelectorViewModel(context.contentResolver),
            RegistrationMessagesHandler(
                RingtoneManager(context),
                context.assets,
                context.resources.configuration
            ),
            createSecurityInfo(context),
            OrderOfferMapper(FingerprintManagerCompat.from(context)),
            hasher,
            this.config.version
        )
        return StabilityCheckerImpl(
            systemHasher,
            hardwareHasher,
            deviceIdRequest,
            storageHasher,
            securityHasher,
            this.config
        )
    }
}
