package feature.api

import app.support.logs.SydeZaActions

/**
 * Declares no members of its own; it only marks events as SydeZaActions.
 */
interface FeatureEvent :
    SydeZaActions
