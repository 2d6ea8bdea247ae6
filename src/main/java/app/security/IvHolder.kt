package app.security

/**
 * The IV of the diagnostics report's encryption (SecurityDiagnosticsCollector.encryptPayload). Its
 * bytes come with the key material that the native library hides, of which its stand-in gives none:
 * here it is none, zero bytes of AES's block size, as the key is derived from no key material.
 */
object IvHolder {
    var iv: ByteArray = ByteArray(16)
}
