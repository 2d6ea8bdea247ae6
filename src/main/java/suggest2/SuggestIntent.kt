package suggest2

import app.support.logs.SydeZaActions

/**
 * Marker interface; suggest intents are SydeZaActions and declare nothing more.
 */
interface SuggestIntent : SydeZaActions
