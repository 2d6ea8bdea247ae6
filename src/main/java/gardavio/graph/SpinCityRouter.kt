package gardavio.graph

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.inject.ChatSource
import app.spin.GardaVioFragment
import app.ui.click.PrizeDetails
import app.ui.click.PrizeDetailsFragment
import ru.zennomex.driver.R

/**
 * The spin-the-city promo's router: the roulette is the first entry of the sheet's back stack and a prize's details
 * go over it; each entry is named by its fragment's tag, which the sheet's back handling looks up.
 */
class SpinCityRouter : ChatSource {
    private var fragmentManager: FragmentManager? = null
    private var closePromo: (() -> Unit)? = null

    override fun bind(fragmentManager: FragmentManager, close: () -> Unit) {
        this.fragmentManager = fragmentManager
        closePromo = close
    }

    override fun release() {
        fragmentManager = null
        closePromo = null
    }

    override fun navigateToRoot() {
        fragmentManager?.beginTransaction()
            ?.replace(R.id.spinTheCityContainer, GardaVioFragment(), ROULETTE_TAG)
            ?.addToBackStack(ROULETTE_TAG)
            ?.commit()
    }

    override fun openPrizeDetails(prizeDetails: PrizeDetails) {
        val fragment = PrizeDetailsFragment().apply { arguments = bundleOf("ARG_PRIZE_DETAILS" to prizeDetails) }
        fragmentManager?.beginTransaction()
            ?.replace(R.id.spinTheCityContainer, fragment, PRIZE_DETAILS_TAG)
            ?.addToBackStack(PRIZE_DETAILS_TAG)
            ?.commit()
    }

    /** Steps back to the roulette; from the roulette, closes the promo. */
    override fun goBack() {
        val manager = fragmentManager ?: return
        if (manager.backStackEntryCount > 1) manager.popBackStack() else closePromo?.invoke()
    }

    override fun close() {
        fragmentManager?.popBackStack()
    }

    override fun notNow() {
        closePromo?.invoke()
    }

    /** The tree holds no screen of tips: nothing opens. */
    override fun openTips() {}

    companion object {
        const val ROULETTE_TAG = "SPIN_THE_CITY_ROULETTE"
        const val PRIZE_DETAILS_TAG = "SPIN_THE_CITY_PRIZE_DETAILS"
    }
}
