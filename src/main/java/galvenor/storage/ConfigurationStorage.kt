/*
 * Internal contract for saving one Configuration and reading it back.
 */
package galvenor.storage

import cloud.galvenor.mobile_sdk.models.Configuration

internal interface ConfigurationStorage {
    fun saveConfiguration(configuration: Configuration)
    fun get(): Configuration
}
