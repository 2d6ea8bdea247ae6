package app.background

import configstore.ConfigValueStore

/** The settings that come from the remote config. */
interface RemoteConfigSettings {
    /** The remote config's activated and default values (app.remoteconfig.RemoteConfigLongReader reads them). */
    val valueStore: ConfigValueStore
}
