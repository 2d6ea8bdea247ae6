package app.security

/**
 * The IV of the diagnostics report's encryption (SecurityDiagnosticsCollector.encryptPayload). Its
 * bytes come with the key material that the native library hides, which this build doesn't have:
 * nothing sets it here, so reading it fails rather than encrypting with an IV that isn't the real one.
 */
object IvHolder {
    lateinit var iv: ByteArray
}
