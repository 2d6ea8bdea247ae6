package app.inject

import androidx.fragment.app.FragmentManager
import app.ui.click.PrizeDetails

/**
 * The spin-the-city promo's router: bound to the promo sheet's fragment manager (and how the sheet closes) while
 * the sheet is attached, it opens the roulette first, a prize's details over it, steps back and closes the promo.
 */
interface ChatSource {
    fun bind(fragmentManager: FragmentManager, close: () -> Unit)

    fun release()

    fun navigateToRoot()

    fun openPrizeDetails(prizeDetails: PrizeDetails)

    fun goBack()

    /** Closes the prize's details when the driver has another prize to get. */
    fun close()

    /** Closes the prize's details when there is none: the driver activates the promo code later. */
    fun notNow()

    /** Opens the tips on how to earn more spins (the roulette's "need more tips" button). */
    fun openTips()
}
