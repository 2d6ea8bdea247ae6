package mapscreen

import mapview.BaseMapFragment
import mapview.ViewListener
import ru.zennomex.driver.map.MapFragment

/**
 * The map page's view listener, handed to its map fragment beside MapObserversSubscriber (the
 * ready listener). ViewListener declares no members, so it adds nothing, as EmptyRouteListener.
 */
class MapDismissHandler(val fragment: MapFragment, val map: BaseMapFragment<*, *>) : ViewListener
