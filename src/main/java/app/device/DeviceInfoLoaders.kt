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
