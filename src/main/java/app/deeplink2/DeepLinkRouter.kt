/*
 * Resolves incoming driver app links to navigation. handleIntent accepts only URLs under the
 * driver app prefix, then walks routes in list order, and each route's patterns in order, and the
 * first pattern that matches wins. The match's parameters go to that route's intentProvider. The
 * resulting intent, with log parameters carrying the URL, goes to the route's handler. Matching is
 * anchored at the URL's end, so list order settles overlaps, which is why the new_wv cabinet
 * patterns are tried before the plain cabinet ones.
 */
package app.deeplink2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.deeplink.DeepLinkData as DeepLinkMatch
import app.deeplink.PlaceholderTemplate
import app.inject2.LogParams
import app.navigation.callbacks.ScreenNavigator
import app.state4.FragmentNavigator
import ru.zennomex.driver.feature.start.StartActivity

class DeepLinkRouter(
    choosePartnerRouter: FragmentNavigator,
    screenNavigator: ScreenNavigator,
) {

    /**
     * One route: a match on any of the matcher's patterns selects handler, and intentProvider
     * turns that match into the intent the handler receives.
     */
    data class DeepLinkData(
        val matcher: PlaceholderTemplate,
        val handler: DeepLinkHandler,
        val intentProvider: (DeepLinkMatch, Context) -> Intent
    )

    /**
     * Result of a successful match: the chosen route's handler and the intent built for that URL.
     */
    data class DeepLink(
        val handler: DeepLinkHandler,
        val intent: Intent
    )

    /**
     * The "/" entry is last, so it only catches URLs ending in a slash that no earlier route
     * matched.
     */
    val routes = listOf(
        DeepLinkData(
            PlaceholderTemplate(listOf("/documents/")),
            ScreenDeeplinkHandler(screenNavigator, 0),
            intentProvider = { _, ctx -> StartActivity.createIntentWithArgs(ctx, Bundle()) }
        ),
        DeepLinkData(
            PlaceholderTemplate(listOf("/settings/")),
            SettingsDeeplinkHandler(),
            intentProvider = { _, ctx -> StartActivity.createIntentWithArgs(ctx, Bundle()) }
        ),
        DeepLinkData(
            PlaceholderTemplate(listOf("/fentenor/")),
            ScreenDeeplinkHandler(screenNavigator, 2),
            intentProvider = { _, ctx -> StartActivity.createIntentWithArgs(ctx, Bundle()) }
        ),
        DeepLinkData(
            PlaceholderTemplate(listOf("/tariffs/")),
            ScreenDeeplinkHandler(screenNavigator, 3),
            intentProvider = { _, ctx -> StartActivity.createIntentWithArgs(ctx, Bundle()) }
        ),
        DeepLinkData(
            PlaceholderTemplate(listOf("/native/add/partner/")),
            ScreenDeeplinkHandler(choosePartnerRouter),
            intentProvider = { _, ctx -> StartActivity.createIntentWithArgs(ctx, Bundle()) }
        ),
        DeepLinkData(
            PlaceholderTemplate(listOf("/orders/free/")),
            MainTabDeeplinkHandler(screenNavigator, 3),
            intentProvider = { _, ctx -> StartActivity.createIntentWithArgs(ctx, Bundle()) }
        ),
        DeepLinkData(
            PlaceholderTemplate(listOf("/orders/hot/")),
            MainTabDeeplinkHandler(screenNavigator, 1),
            intentProvider = { _, ctx -> StartActivity.createIntentWithArgs(ctx, Bundle()) }
        ),
        DeepLinkData(
            PlaceholderTemplate(listOf("/orders/assigned/")),
            AssignedOrdersDeepLinkHandler(),
            intentProvider = { _, ctx -> StartActivity.createIntentWithArgs(ctx, Bundle()) }
        ),
        DeepLinkData(
            PlaceholderTemplate(listOf("/map/demand/")),
            MainTabDeeplinkHandler(screenNavigator, 0),
            intentProvider = { _, ctx -> StartActivity.createIntentWithArgs(ctx, Bundle()) }
        ),
        DeepLinkData(
            PlaceholderTemplate(listOf("/news/")),
            MainTabDeeplinkHandler(screenNavigator, 2),
            intentProvider = { _, ctx -> StartActivity.createIntentWithArgs(ctx, Bundle()) }
        ),
        DeepLinkData(
            PlaceholderTemplate(
                listOf(
                    "/new_wv/cabinet/{path}",
                    "/new_wv/cabinet/{path}/{path2}",
                    "/new_wv/cabinet/{path}/{path2}/{path3}",
                    "/new_wv/cabinet/{path}/{path2}/{path3}/{path4}",
                    "/new_wv/cabinet/{path}/{path2}/{path3}/{path4}/{path5}"
                )
            ),
            CabinetPathNavDeeplinkHandler(screenNavigator),
            intentProvider = { data, ctx ->
                val path = listOf(
                    data.params["path"] ?: "",
                    data.params["path2"] ?: "",
                    data.params["path3"] ?: "",
                    data.params["path4"] ?: "",
                    data.params["path5"] ?: ""
                )
                    .filter { it.isNotBlank() }
                    .joinToString("/")
                val bundle = Bundle().apply {
                    // Blank parameters are dropped before joining; for ".../new_wv/cabinet/a/" the
                    // two-placeholder pattern matches with path "a" and path2 empty, so the bundle
                    // gets "a".
                    putString("path", path)
                }
                StartActivity.createIntentWithArgs(ctx, bundle)
            }
        ),
        DeepLinkData(
            PlaceholderTemplate(
                listOf(
                    "/cabinet/{path}",
                    "/cabinet/{path}/{path2}",
                    "/cabinet/{path}/{path2}/{path3}",
                    "/cabinet/{path}/{path2}/{path3}/{path4}",
                    "/cabinet/{path}/{path2}/{path3}/{path4}/{path5}"
                )
            ),
            CabinetPathDeeplinkHandler(screenNavigator),
            intentProvider = { data, ctx ->
                val path = listOf(
                    data.params["path"] ?: "",
                    data.params["path2"] ?: "",
                    data.params["path3"] ?: "",
                    data.params["path4"] ?: "",
                    data.params["path5"] ?: ""
                )
                    .filter { it.isNotBlank() }
                    .joinToString("/")
                val bundle = Bundle().apply {
                    // Same joining as the new_wv route, so ".../cabinet/x/y" yields "x/y".
                    putString("path", path)
                }
                StartActivity.createIntentWithArgs(ctx, bundle)
            }
        ),

        DeepLinkData(
            PlaceholderTemplate(listOf("/cabinet/")),
            CabinetPathDeeplinkHandler(screenNavigator),
            intentProvider = { _, ctx ->
                val bundle = Bundle().apply {
                    putString("path", "")
                }
                StartActivity.createIntentWithArgs(ctx, bundle)
            }
        ),

        DeepLinkData(
            PlaceholderTemplate(listOf("/")),
            ScreenDeeplinkHandler(screenNavigator, 1),
            intentProvider = { _, ctx -> StartActivity.createIntentWithArgs(ctx, Bundle()) }
        ),
    )

    /**
     * Returns true only when a route matched and its handler ran; null, foreign or unmatched URLs
     * give false.
     */
    fun handleIntent(intent: Intent, activity: Activity): Boolean {
        val url = intent.data?.toString()
        if (!isDriverLink(url)) return false
        // isDriverLink already rejects null; this check lets the compiler treat url as non-null
        // below.
        if (url == null) return false

        val resolved = routes.firstNotNullOfOrNull { route ->
            route.matcher.patterns.firstNotNullOfOrNull patterns@{ pattern ->
                // A template without placeholders matches by URL suffix
                if (!PlaceholderTemplate.PLACEHOLDER_PATTERN.matcher(pattern).find() && url.endsWith(pattern)) {
                    // A suffix hit carries no parameters; a suffix miss still falls through to the
                    // segment comparison.
                    return@patterns DeepLinkMatch(url, HashMap())
                }
                // Otherwise compare path segments starting from the end of the URL
                val templateSegments = pattern.split("/").reversed()
                val urlSegments = url.split("/").reversed()
                // A URL with fewer segments than the template cannot match, and this also keeps
                // urlSegments[i] in range.
                if (urlSegments.size < templateSegments.size) return@patterns null
                val params = HashMap<String, String>()
                for (i in templateSegments.indices) {
                    val templateSegment = templateSegments[i]
                    val urlSegment = urlSegments[i]
                    val placeholder = PlaceholderTemplate.PLACEHOLDER_PATTERN.matcher(templateSegment)
                    if (placeholder.find()) {
                        // A placeholder accepts any segment, even the empty one left by a trailing
                        // slash; requireNotNull throws if the pattern's first group is absent.
                        params[requireNotNull(placeholder.group(1))] = urlSegment
                    } else {
                        // The template's leading "/" leaves an empty segment that comes last after
                        // reversing; reaching it means every real segment matched, so the rest of
                        // the URL is accepted unchecked.
                        if (i == templateSegments.size - 1 && templateSegment.isEmpty()) {
                            return@patterns DeepLinkMatch(url, params)
                        }
                        if (templateSegment != urlSegment) return@patterns null
                    }
                }
                DeepLinkMatch(url, params)
            }?.let {
                // intentProvider runs only for the route that matched, with the activity as its
                // Context.
                DeepLink(route.handler, route.intentProvider(it, activity))
            }
        }

        if (resolved == null) return false

        val logParams = LogParams().apply {
            putString("app_link", url)
        }


        // The handler decides whether to use resolved.intent; AssignedOrdersDeepLinkHandler builds
        // its own instead.
        resolved.handler.handle(resolved.intent, logParams, activity)
        return true
    }

    /**
     * A null URL yields false through the "== true" comparison; any URL not starting with this
     * exact https prefix is rejected.
     */
    fun isDriverLink(url: String?): Boolean =
        url?.startsWith("https://taxi-service.example/driver/app") == true

}
