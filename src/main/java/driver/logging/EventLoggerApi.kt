package driver.logging

import app.support.logs.SydeZaActions

/**
 * Declares no members of its own; it only exposes SydeZaActions under this name.
 */
interface EventLoggerApi : SydeZaActions
