package detailsmap

import androidx.fragment.app.Fragment
import app.screens.ItemsLoader
import app.webview.FragmentProvider

/**
 * The recent-order screens' details map factory: a new map fragment from the map loader each time, as a light map
 * (the route preview, not the main map page).
 */
class DetailsMapFactory(private val mapLoader: ItemsLoader) : BottomSheetManager, FragmentProvider {
    override fun invoke(): Fragment = createFragment()

    override fun createFragment(): Fragment = mapLoader.loadItems(true).blockingGet()
}
