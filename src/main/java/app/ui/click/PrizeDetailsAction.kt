/*
 * Inputs the prize screen sends to its view model; only ShowPrizeDetails carries data.
 */
package app.ui.click

sealed class PrizeDetailsAction {

    class ShowPrizeDetails(val prizeDetails: PrizeDetails) : PrizeDetailsAction()

    object CopyPromocode : PrizeDetailsAction()

    object ClosePrizeDetails : PrizeDetailsAction()

    object NotNowPrizeDetails : PrizeDetailsAction()

    object ActivatePromocode : PrizeDetailsAction()
}
