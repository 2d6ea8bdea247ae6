package di

import settings.ui.SettingsFragment

/**
 * The settings screen's component as SettingsFragment registers it (under this class, built by
 * app.di14.ScreenFactory) and injects itself through it.
 */
interface Feature {
    fun inject(fragment: SettingsFragment)
}
