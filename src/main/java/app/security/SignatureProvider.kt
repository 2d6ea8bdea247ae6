/*
 * Reads the app's own signing certificate from the package manager, hashes its bytes with three
 * digests and returns the hex strings as a SignatureInfo. getSignatureInfo picks the certificate
 * according to the SDK level and caches a successful result in cachedInfo. When no certificate is
 * found, it returns a shared placeholder whose fields are all "none".
 */
package app.security

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.digest2.PrimaryDigest
import app.digest2.SecondaryDigest
import app.digest2.TertiaryDigest
import ru.zennomex.security.model.SignatureInfo

class SignatureProvider(private val context: Context) {

    private var cachedInfo: SignatureInfo? = null

    fun getSignatureInfo(): SignatureInfo {
        // A found result is reused, but EMPTY_INFO is returned before caching, so a missing
        // certificate is looked up again on every call.
        cachedInfo?.let { return it }
        val signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info: PackageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            val signingInfo = info.signingInfo
            // With several signers only the first APK content signer is used; with one signer, the
            // first entry of its certificate history.
            if (signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners.firstOrNull()
            } else {
                signingInfo.signingCertificateHistory.firstOrNull()
            }
        } else {
            val info: PackageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            // Below SDK P the first entry of the signatures array is used.
            info.signatures.firstOrNull()
        }
        if (signature == null) {
            return EMPTY_INFO
        }
        // Each field hashes the certificate's encoded bytes with its own digest instance and
        // stores the hex result.
        return SignatureInfo(
            sha256 = signature.toByteArray().let {
                val digest = TertiaryDigest()
                digest.update(it)
                val hash: ByteArray = digest.digest()
                hash.toHex()
            },
            sha1 = signature.toByteArray().let {
                val digest = SecondaryDigest()
                digest.update(it)
                val hash: ByteArray = digest.digest()
                hash.toHex()
            },
            md5 = signature.toByteArray().let {
                val digest = PrimaryDigest()
                digest.update(it)
                val hash: ByteArray = digest.digest()
                hash.toHex()
            }
        ).also { cachedInfo = it }
    }

    /**
     * Writes each byte as two lowercase hex digits, read as unsigned: byte -1 gives "ff" and byte
     * 10 gives "0a".
     */
    private fun ByteArray.toHex() = this.joinToString("") { "%02x".format(it) }

    private companion object {
        val EMPTY_INFO = SignatureInfo(
            sha256 = "none",
            sha1 = "none",
            md5 = "none"
        )
    }
}
