package ru.alneria.sdk

/// Certificate in file
/// @param path Path to the certificate
data class CertificateFromFile(
    val path: String,
) {
    companion object
}
