package ru.alneria.sdk

/// Certificate in asset
/// @param path Path to the certificate
data class CertificateFromAsset(
    val path: String,
) {
    companion object
}
