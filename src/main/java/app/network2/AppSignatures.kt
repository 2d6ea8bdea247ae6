/*
 * Reads the app's own signing certificates from PackageManager and turns them into a list of
 * strings via toHashList. The list is rebuilt on each read of signatures, while signatureHash
 * joins it once with "|" and caches the result for the life of the instance.
 */
package app.network2

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.logging.Logger2
import app.util.toHashList
import java.security.NoSuchAlgorithmException

class AppSignatures(val context: Context) {

    /**
     * Computed on first access only. If building the list throws NoSuchAlgorithmException, the
     * error is logged and "unknown" is cached in its place.
     */
    val signatureHash: String by
        lazy {
            try {
                signatures.joinToString("|")
            } catch (e: NoSuchAlgorithmException) {
                Logger2.instance.e(Exception("Could not get app signature hash", e))
                "unknown"
            }
        }

    /**
     * Each read queries PackageManager again. API 28 and up use signingInfo, older releases use
     * the older signatures array.
     */
    val signatures: List<String>
        @Throws(NoSuchAlgorithmException::class)
        @SuppressLint("PackageManagerGetSignatures", "ObsoleteSdkInt")
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo =
                    context.packageManager
                        .getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                with(packageInfo.signingInfo) {
                    // With several signers, the current APK signers are taken. Otherwise the
                    // certificate history is taken, so a rotated key gives more than one entry.
                    if (hasMultipleSigners()) apkContentsSigners else signingCertificateHistory
                }
            } else {
                context.packageManager
                    .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                    .signatures
            }.toHashList()
}
