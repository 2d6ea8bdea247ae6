package app.background

import configstore.ConfigValueStore

/** The settings that come from the remote config: its values (activated and default). */
interface RemoteConfigSettings {
    val valueStore: ConfigValueStore
}
