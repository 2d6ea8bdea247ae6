package safety

import app.ride.ui.FragmentLauncher

/**
 * What the settings screen's component hands SettingsFragment as callbackUnsafe: the logout dialog's launcher
 * (SettingsActionObserver's logout item launches it; LogoutDialogLauncher is one).
 */
interface CallbackUnsafe : FragmentLauncher
