package deviceinfo

import app.device.CameraInfo
import app.device.SensorData
import device.Codec

/**
 * The device properties that the stability items print (AndroidVersionItem, SdkVersionItem ... and app.deviceinfo's
 * TotalRamItem, CamerasItem ..., which name it GreenActivity).
 */
interface DeviceInfo {
    val androidVersion: String
    val sdkVersion: String
    val kernelVersion: String
    val fingerprint: String
    val encryptionStatus: String
    val securityProviders: List<Pair<String, String>>
    val abiType: String
    val batteryFullCapacity: String
    val batteryHealth: String
    val cameras: List<CameraInfo>
    val codecs: List<Codec>
    val coresCount: Int
    val cpuInfo: Map<String, String>
    val glesVersion: String
    val manufacturerName: String
    val modelName: String
    val sensors: List<SensorData>
    val totalInternalStorageSpace: Long
    val totalRam: Long
}
