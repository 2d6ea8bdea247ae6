package app.bottomsheet

import app.settings.AppSettings

/**
 * The install check's settings (InstallCheckState.dependency): the recovery step of an issue
 * compares the driver's default navigator in them (ScreenObserver kind 8).
 */
class BottomSheetManager(@JvmField val settings: AppSettings)
