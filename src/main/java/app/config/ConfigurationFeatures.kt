/*
 * Gson model holding the single confirmation flag under its JSON key.
 */
package app.config

import com.google.gson.annotations.SerializedName as b_2

internal data class ConfigurationFeatures(
    @b_2("confirmation")
    val confirmation: Boolean,
)
