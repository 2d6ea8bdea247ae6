package app.factory2

import app.prefs.KeyValueStorage

/** The general settings group of the settings store, kept in [keyValueStorage]. */
class GeneralSettings(@JvmField val keyValueStorage: KeyValueStorage)
