package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.google.android.gms.maps.model.LatLng
import navigation.Route
import navigation.YandexNavConfig
import navigator.NavigatorApp
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

// The navigator apps NavigationStarter opens. Each puts the route into the ACTION_VIEW intent in
// the form its app documents; an app with no documented route link gets Android's geo: URI for the
// route's end, which map apps handle.

private val Route.end: LatLng? get() = destination ?: waypoints?.lastOrNull() ?: origin

private val LatLng.text: String get() = "$latitude,$longitude"

private fun Intent.geo(route: Route?) {
    route?.end?.let { data = Uri.parse("geo:${it.text}?q=${it.text}") }
}

/** Waze (kind 1): waze://?ll=lat,lng&navigate=yes; BGEO (kind 0): the geo: URI. */
class WazeOrBgeoApp(kind: Int) : NavigationApp(if (kind == 1) NavigatorApp.WAZE else NavigatorApp.BGEO) {
    override fun handle(intent: Intent, route: Route?) {
        val end = route?.end ?: return
        if (navigatorApp == NavigatorApp.WAZE) intent.data = Uri.parse("waze://?ll=${end.text}&navigate=yes") else intent.geo(route)
    }
}

/** Google Maps (kind 0): a Maps URL with directions through the waypoints; Yandex Maps (kind 1): the geo: URI. */
class GoogleOrYandexMapsApp(kind: Int) : NavigationApp(if (kind == 1) NavigatorApp.YANDEX_MAPS else NavigatorApp.GOOGLE_MAPS) {
    override fun handle(intent: Intent, route: Route?) {
        val end = route?.end ?: return
        if (navigatorApp == NavigatorApp.YANDEX_MAPS) return intent.geo(route)
        val url = Uri.parse("https://www.google.com/maps/dir/").buildUpon()
            .appendQueryParameter("api", "1")
            .appendQueryParameter("destination", end.text)
            .appendQueryParameter("travelmode", "driving")
            .appendQueryParameter("dir_action", "navigate")
        route.origin?.let { url.appendQueryParameter("origin", it.text) }
        route.waypoints?.takeIf { route.destination != null && it.isNotEmpty() }
            ?.let { points -> url.appendQueryParameter("waypoints", points.joinToString("|") { it.text }) }
        intent.data = url.build()
    }
}

class TwoGisApp : NavigationApp(NavigatorApp.TWO_GIS) {
    override fun handle(intent: Intent, route: Route?) = intent.geo(route)
}

class MapsMeApp : NavigationApp(NavigatorApp.MAPS_ME) {
    override fun handle(intent: Intent, route: Route?) = intent.geo(route)
}

class HereWeGoApp : NavigationApp(NavigatorApp.HERE_WEGO) {
    override fun handle(intent: Intent, route: Route?) = intent.geo(route)
}

class NavitelApp : NavigationApp(NavigatorApp.NAVITEL) {
    override fun handle(intent: Intent, route: Route?) = intent.geo(route)
}

/**
 * Yandex Navigator: yandexnavi://build_route_on_map with the route's points. While [config] says
 * so and holds a client id, the link carries it and its signature (SHA256withRSA over the link with
 * the client's PKCS#8 private key, Base64), as the navigator asks of outside apps. [context] is the
 * application's, as the caller hands it over.
 */
class YandexNavigatorApp(val context: Context, private val config: YandexNavConfig) : NavigationApp(NavigatorApp.YANDEX_NAVIGATOR) {
    override fun handle(intent: Intent, route: Route?) {
        val end = route?.end ?: return
        val url = StringBuilder("yandexnavi://build_route_on_map?")
        route.origin?.let { url.append("lat_from=${it.latitude}&lon_from=${it.longitude}&") }
        route.waypoints?.takeIf { route.destination != null }
            ?.forEachIndexed { i, p -> url.append("lat_via_$i=${p.latitude}&lon_via_$i=${p.longitude}&") }
        url.append("lat_to=${end.latitude}&lon_to=${end.longitude}")
        if (config.isClientInfoUsed && config.customClientId.isNotBlank()) {
            url.append("&client=${config.customClientId}")
            sign(url.toString())?.let { url.append("&signature=${Uri.encode(it)}") }
        }
        intent.data = Uri.parse(url.toString())
    }

    private fun sign(link: String): String? = runCatching {
        val key = KeyFactory.getInstance("RSA")
            .generatePrivate(PKCS8EncodedKeySpec(Base64.decode(config.customClientPrivateKey, Base64.DEFAULT)))
        Signature.getInstance("SHA256withRSA").run {
            initSign(key)
            update(link.toByteArray())
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
    }.getOrNull()
}
