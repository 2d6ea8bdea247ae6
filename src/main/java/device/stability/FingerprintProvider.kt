package device.stability

/**
 * The result of a stability check: the device fingerprint as a hash string (Fingerprint).
 */
interface FingerprintProvider {
    val value: String
}
