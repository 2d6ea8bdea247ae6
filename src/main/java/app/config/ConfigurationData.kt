/*
 * Gson model of a configuration payload, mapping os, ver and nested features by key.
 */
package app.config

import com.google.gson.annotations.SerializedName as b_2

internal data class ConfigurationData(
    @b_2("os")
    val os: String,
    @b_2("ver")
    val ver: String,
    @b_2("features")
    val features: ConfigurationFeatures,
)
