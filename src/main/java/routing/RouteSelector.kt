package routing

import okhttp3.Address as a_2
import okhttp3.Call as f_2
import okhttp3.Route as l0_2
import okhttp3.EventListener as t_2
import okhttp3.HttpUrl as y_2
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.NoSuchElementException

/**
 * Selects routes to connect to an origin server.
 */
class RouteSelector(
    internal val address: a_2,
    private val routeDatabase: RouteDatabase,
    private val call: f_2,
    private val eventListener: t_2
) {

    /**
     * State for negotiating the next proxy to attempt. The proxy may be configured by the user and
     * may be negotiated by the proxy selector.
     */
    private var proxies: List<Proxy> = emptyList()
    /**
     * Position in proxies of the next one to try; proxies remain while it is below proxies.size.
     */
    private var nextProxyIndex: Int = 0

    /** State for negotiating the next socket address to use. */
    private var inetSocketAddresses: List<InetSocketAddress> = listOf()

    /** State for negotiating failed routes */
    private val postponedRoutes: MutableList<l0_2> = mutableListOf()

    init {
        val url = address.url
        resetNextProxy(address.proxy, url)
    }

    /**
     * Returns true if there's another route to attempt.
     */
    operator fun hasNext(): Boolean {
        // Postponed routes keep selection going after every proxy has been tried.
        return hasNextProxy() || postponedRoutes.isNotEmpty()
    }

    private fun hasNextProxy(): Boolean {
        return nextProxyIndex < proxies.size
    }

    /**
     * Replaces the proxy list and starts again from its first entry.
     */
    private fun resetNextProxy(userProxy: Proxy?, url: y_2) {
        proxies = ProxyResolver(this, userProxy, url)()
        nextProxyIndex = 0
    }

    /**
     * Hands out routes in list order; next throws NoSuchElementException once every route has been
     * returned.
     */
    class Selection2(val routes: List<l0_2>) {
        private var nextRouteIndex = 0
        val hasNext: Boolean get() = nextRouteIndex < routes.size

        operator fun next(): l0_2 {
            if (!hasNext) throw NoSuchElementException()
            return routes[nextRouteIndex++]
        }
    }
}
