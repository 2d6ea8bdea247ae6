package app.settings.contract

import app.support.logs.SydeZaActions

/**
 * Adds no members; it only extends SydeZaActions.
 */
interface SettingsRouter : SydeZaActions
