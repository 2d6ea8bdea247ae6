/*
 * Joins the SydeZaActions and CurrentOfferSource interfaces into one type.
 */
package offers2

import app.support.logs.SydeZaActions
import offers.api.CurrentOfferSource

interface OffersSource : SydeZaActions, CurrentOfferSource
