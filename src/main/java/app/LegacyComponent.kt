package app

import android.content.Context
import app.factory2.SettingsStore

/** What the older code reads through App.getLegacyComponent(): the app's context and settings. */
class LegacyComponent(
    @JvmField val context: Context,
    /** The context the older code takes its resources and toasts from. */
    @JvmField val injector: Context,
    @JvmField val settingsStore: SettingsStore
)
