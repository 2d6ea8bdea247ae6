// Stand-in for the Galvenor SDK's configuration model (see ../Galvenor.kt): the SDK's storage
// (galvenor.storage.ConfigurationStorage) only keeps and hands back instances of it.
package cloud.galvenor.mobile_sdk.models

class Configuration
