package suggest2

import app.support.logs.SydeZaActions

/**
 * Marker interface; suggest events are SydeZaActions and add no members.
 */
interface SuggestEvent : SydeZaActions
