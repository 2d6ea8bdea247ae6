/*
 * Exports the device's trusted CA certificates to a PEM file in the app's files directory and
 * returns its path. getSSLCertificatesFile(context) compares a fingerprint of the system
 * certificate directory with the one stored in a companion hash file. When they differ or either
 * file is missing, it rewrites the PEM and then the hash. Failures are logged and reported as
 * null.
 */
package ru.alneria.sdk

import android.content.Context
import android.util.Base64
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Ssl certificates manager helpers.
 */
internal object SslCertificatesHelper {
    private fun generateSSLCertificateFile(oFile: File): String? {
        try {
            // Each accepted issuer becomes one PEM block: its DER encoding, base64 on a single
            // line, between BEGIN and END markers.
            FileOutputStream(oFile)
                .use { outputStream ->
                    OutputStreamWriter(outputStream, StandardCharsets.UTF_8).use { outputStreamWriter ->
                        val tmf =
                            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                        // A null key store makes the factory use the platform's default trust
                        // store.
                        tmf.init(null as KeyStore?)
                        for (trustManager in tmf.trustManagers) {
                            if (trustManager is X509TrustManager) {
                                for (cert in trustManager.acceptedIssuers) {
                                    outputStreamWriter.write("-----BEGIN CERTIFICATE-----\n")
                                    outputStreamWriter.write(
                                        String(
                                            Base64.encode(
                                                cert.encoded,
                                                Base64.NO_WRAP
                                            ),
                                            StandardCharsets.UTF_8
                                        )
                                    )
                                    outputStreamWriter.write("\n-----END CERTIFICATE-----\n")
                                }
                            }
                        }
                    }
                }

            // Returned only after both streams have closed, so the file is fully written.
            return oFile.absolutePath
        } catch (e: Exception) {
            Log.e("dgis", "Error during generating cert-file:", e)
            return null
        }
    }

    /**
     * Get ssl certificates file path.
     *
     * @param context Context.
     * @return ssl certificates file path.
     */
    @JvmStatic
    fun getSSLCertificatesFile(context: Context): String? {
        try {
            val certificatesHash = getSSLCertificatesHash()

            val oFile = File(context.filesDir, "sys_certs.pem")
            val oHashFile = File(context.filesDir, "sys_certs_hash.txt")

            if (oFile.exists()) {
                if (oHashFile.exists()) {
                    val hashContents = oHashFile.readLines()
                    // The hash file must hold exactly one line equal to the current fingerprint;
                    // anything else forces regeneration.
                    if (hashContents.size == 1 && hashContents[0] == certificatesHash.toString()) {
                        return oFile.absolutePath
                    }
                    oHashFile.delete()
                }
                oFile.delete()
            }

            Log.i("dgis", "generating new sys_certs.pem")
            oFile.createNewFile()
            // The hash file is removed before the PEM is written, so a failed generation leaves no
            // hash and the next call regenerates.
            oHashFile.delete()
            val path = generateSSLCertificateFile(oFile) ?: return null
            oHashFile.createNewFile()
            oHashFile.writeText(certificatesHash.toString())

            return path
        } catch (e: Exception) {
            Log.e("dgis", "getSSLCertificatesFile error:", e)
            return null
        }
    }

    /**
     * Calculate machine specific files hash.
     *
     * @return Calculated hash.
     */
    private fun getSSLCertificatesHash(): Int {
        val certInfo = "/etc/security/cacerts"
        // Sums the hash codes of all file names under the directory, for example "a" and "b" give
        // 97 + 98 = 195. File contents are not read, the Int sum can wrap, and with no files the
        // result is 0.
        return File(certInfo).walkTopDown().filter { it.isFile }
            .map { it.name.hashCode() }
            .reduceOrNull { acc, it -> acc + it } ?: 0
    }

    @JvmStatic
    external fun getSSLCertificatesFile(): String?
}
