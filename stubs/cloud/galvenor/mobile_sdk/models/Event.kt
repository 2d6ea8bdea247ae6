// Stand-in for the Galvenor SDK's event model (see ../Galvenor.kt): the SDK's storage
// (galvenor.storage.EventStorage) only keeps and hands back instances of it.
package cloud.galvenor.mobile_sdk.models

class Event
