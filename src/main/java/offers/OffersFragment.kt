package offers

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import offersmodel.Offers
import ru.zennomex.api.offers.v1.model.Offer
import ru.zennomex.driver.R

/**
 * The offers list screen. errorlog.CallbackDispatcher kind 26 stores the offers
 * and binds [getViewModel]'s live data to the show* members, each of which puts its value on one
 * view of fragment_offers.
 */
class OffersFragment : Fragment(R.layout.fragment_offers) {

    var offers: Offers? = null

    private val offersViewModel by lazy { ViewModelProvider(this).get(OffersViewModel::class.java) }

    fun getViewModel(): OffersViewModel = offersViewModel

    fun showItems(items: List<Offer>) {
        val list = requireView().findViewById<LinearLayout>(R.id.offers_list)
        list.removeAllViews()
        items.forEach { offer ->
            list.addView(TextView(requireContext()).apply { text = describe(offer) })
        }
    }

    fun showSelectedMapItem(offer: Offer) {
        requireView().findViewById<TextView>(R.id.offers_map).text = describe(offer)
    }

    fun showMapState(items: List<Offer>) {
        requireView().findViewById<TextView>(R.id.offers_map).text = items.joinToString("\n") { describe(it) }
    }

    fun showLoading(loading: Boolean) {
        requireView().findViewById<View>(R.id.offers_loading).visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun showEmptyState(empty: Boolean) {
        requireView().findViewById<View>(R.id.offers_empty).visibility = if (empty) View.VISIBLE else View.GONE
    }

    fun showError(error: Throwable) {
        requireView().findViewById<TextView>(R.id.offers_error).apply {
            text = error.message
            visibility = View.VISIBLE
        }
    }

    /** Hands the chosen offer to the fragment's host as a fragment result under [NAVIGATION_KEY]. */
    fun navigate(offer: Offer) {
        parentFragmentManager.setFragmentResult(NAVIGATION_KEY, bundleOf(OFFER to offer))
    }

    private fun describe(offer: Offer): String =
        listOfNotNull(offer.required?.pickupAddress?.address, offer.required?.destinationAddress?.address)
            .joinToString(" → ")

    companion object {
        const val NAVIGATION_KEY = "offers.navigation"
        const val OFFER = "offer"
    }
}
