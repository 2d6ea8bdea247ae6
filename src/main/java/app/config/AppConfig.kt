package app.config

/**
 * The app's build configuration, as a feature's dependencies hand it on (they may have none).
 */
interface AppConfig
