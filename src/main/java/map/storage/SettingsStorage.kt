package map.storage

import app.prefs.KeyValueStorage

/** Where the floating button keeps its settings. */
interface SettingsStorage

/** Keeps the settings as objects in the key-value preferences. */
class SettingsStorageImpl(val preferences: KeyValueStorage) : SettingsStorage
