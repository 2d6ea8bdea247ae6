package app.background

/** The settings that come from the remote config. */
interface RemoteConfigSettings
