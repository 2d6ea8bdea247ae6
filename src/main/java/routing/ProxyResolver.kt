package routing

import okhttp3.HttpUrl as y_2
import java.net.Proxy
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList

/**
 * Returns the user's proxy if one is set, otherwise the proxy selector's choices for the URL,
 * falling back to a direct connection.
 */
internal class ProxyResolver(private val selector: RouteSelector, private val userProxy: Proxy?, private val url: y_2) :
    () -> List<Proxy> {

    override fun invoke(): List<Proxy> {
        // If the user specifies a proxy, try that and only that.
        if (userProxy != null) return listOf(userProxy)

        val uri = url.toUri()
        // Without a host the proxy selector is not consulted, and the result is a direct
        // connection.
        if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

        val proxiesOrNull = selector.address.proxySelector.select(uri)
        // A null or empty selector result also falls back to a direct connection.
        if (proxiesOrNull != null && proxiesOrNull.isNotEmpty()) return proxiesOrNull.toImmutableList()
        return immutableListOf(Proxy.NO_PROXY)

    }
}
