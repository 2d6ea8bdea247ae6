package app.device

/** The phone's sensors, for the device report. */
interface SensorDataLoader {
    fun getSensorDataList(): List<SensorData>
}

/** The phone's cameras, for the device report. */
interface CameraInfoLoader {
    fun getCameraInfos(): List<CameraInfo>
}

/** The phone's media codecs, for the device report. */
interface CodecInfoLoader {
    fun getCodecInfos(): List<CodecInfo>
}

/** A media codec and the MIME types it supports. */
data class CodecInfo(
    val codecName: String,
    val types: List<String>
)

/**
 * One part of the phone read as named values for the device fingerprint (app.digest.ItemHasher). Each
 * value is counted from its level on: a STABLE value at every level, a UNIQUE one only at UNIQUE.
 */
fun interface DeviceSignalSource {
    fun signals(): List<DeviceSignal>
}

data class DeviceSignal(
    val name: String,
    val value: String,
    val level: app.core.request.StabilityLevel = app.core.request.StabilityLevel.STABLE
)
