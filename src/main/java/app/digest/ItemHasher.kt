package app.digest

import android.content.pm.PackageManager
import app.core.request.StabilityLevel
import app.device.App
import app.device.BannerStorage
import app.device.CameraInfoProvider
import app.device.ClockProvider
import app.device.CodecInfoProvider
import app.device.ContextInfoProvider
import app.device.DeviceSignal
import app.device.DeviceSignalSource
import app.device.InputDeviceProvider
import app.device.MarginChangeable
import app.device.OrderOfferMapper
import app.device.RegistrationMessagesHandler
import app.device.RentType2
import app.device.RobotSelectorViewModel
import app.device.SensorDataProvider
import app.device.StorageInfoProvider
import app.hash.Hasher

/**
 * One group of the device fingerprint (StabilityCheckerFactory builds four): describe reads its
 * sources' values that count at the given level and gives their hash, headed by the configuration's
 * version, so a changed value or version changes the group's part of the fingerprint.
 */
class ItemHasher(
    private val sources: List<DeviceSignalSource>,
    private val hasher: Hasher,
    private val version: Int
) {

    /** The system: processor, memory and storage, build, sensors, inputs, screen, cameras, graphics. */
    constructor(
        cpu: App, storage: StorageInfoProvider, build: MarginChangeable, sensors: SensorDataProvider,
        inputs: InputDeviceProvider, screen: ContextInfoProvider, cameras: CameraInfoProvider, graphics: RentType2,
        hasher: Hasher, version: Int
    ) : this(
        listOf(
            cpu, storage, build,
            DeviceSignalSource { sensors.getSensorDataList().map { DeviceSignal("sensor", "${it.sensorName}:${it.vendorName}") } },
            inputs, screen,
            DeviceSignalSource {
                cameras.getCameraInfos().map { DeviceSignal("camera", "${it.cameraName}:${it.cameraType}:${it.cameraOrientation}") }
            },
            graphics
        ),
        hasher, version
    )

    /** The hardware: the build, the media codecs and the device's protection. */
    constructor(build: MarginChangeable, codecs: CodecInfoProvider, security: BannerStorage, hasher: Hasher, version: Int) : this(
        listOf(
            build,
            DeviceSignalSource { codecs.getCodecInfos().map { DeviceSignal("codec", "${it.codecName}:${it.types.joinToString(",")}") } },
            security
        ),
        hasher, version
    )

    /** The installed applications. */
    constructor(apps: ClockProvider, hasher: Hasher, version: Int) : this(listOf(apps), hasher, version)

    /** The user's settings, sounds and languages, the protection and the fingerprint sensor. */
    constructor(
        settings: RobotSelectorViewModel, personalization: RegistrationMessagesHandler, security: BannerStorage,
        fingerprint: OrderOfferMapper, hasher: Hasher, version: Int
    ) : this(listOf(settings, personalization, security, fingerprint), hasher, version)

    fun describe(level: StabilityLevel): String {
        val values = sources.flatMap { it.signals() }
            .filter { it.level <= level }
            .joinToString(";") { "${it.name}=${it.value}" }
        return hasher.hash("$version;$values")
    }
}
