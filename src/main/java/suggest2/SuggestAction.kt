package suggest2

import app.support.logs.SydeZaActions

/**
 * Marker interface that adds nothing to SydeZaActions; it tags suggest actions.
 */
interface SuggestAction : SydeZaActions
