package app.settings.contract

import app.support.logs.SydeZaActions

/**
 * Declares no members of its own; it only extends SydeZaActions.
 */
interface SettingsPresenterContract : SydeZaActions
