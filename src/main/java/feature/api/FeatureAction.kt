package feature.api

import app.support.logs.SydeZaActions

/**
 * Adds nothing of its own; actions are SydeZaActions under a feature name.
 */
interface FeatureAction :
    SydeZaActions
