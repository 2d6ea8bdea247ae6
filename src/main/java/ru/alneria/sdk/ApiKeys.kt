package ru.alneria.sdk

/// API keys used to get access to the services.
/// @param directory Directory service key
/// @param map Map service key
data class ApiKeys(val directory: String, val map: String) {
    companion object
}
