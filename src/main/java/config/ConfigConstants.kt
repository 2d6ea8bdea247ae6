/*
 * Holds, in a companion object, seven mutable excluded-host lists and getters that each return a
 * one-element list of production base URLs for HTTP and WebSocket endpoints. The init block passes
 * each list through addUniqueHost, which keeps a list free of duplicates and puts the newest host
 * first. isEnabled is the check applied to a BaseUrl.
 */
package config

import baseurl.BaseUrl

class ConfigConstants {

    companion object {
        /**
         * These lists live in the companion, so the whole process shares one instance of each and
         * any caller can change it.
         */
        val excludedHostsPrimary = mutableListOf<String>()
        val excludedHostsSecondary = mutableListOf<String>()
        val excludedHostsTertiary = mutableListOf<String>()
        val excludedHostsQuaternary = mutableListOf<String>()
        val excludedHostsQuinary = mutableListOf<String>()
        val excludedHostsSenary = mutableListOf<String>()
        val excludedHostsSeptenary = mutableListOf<String>()

        init {
            // Each call passes the literal "null", which addUniqueHost skips, so every list is
            // still empty when init ends.
            addUniqueHost(excludedHostsPrimary, "null")
            addUniqueHost(excludedHostsSecondary, "null")
            addUniqueHost(excludedHostsTertiary, "null")
            addUniqueHost(excludedHostsQuaternary, "null")
            addUniqueHost(excludedHostsQuinary, "null")
            addUniqueHost(excludedHostsSenary, "null")
            addUniqueHost(excludedHostsSeptenary, "null")
        }

        /**
         * Every URL here is marked isProd, so isEnabled accepts all of them. Each list is made when it
         * is read, so its URLs take the server.url setting of that moment.
         */
        val mainApiUrls get() = listOf(
            BaseUrl(
                value = "https://rides.example/",
                isProd = true
            ),
        )

        val dapiUrls get() = listOf(
            BaseUrl(
                value = "https://d-api.rides.example/",
                isProd = true
            ),
        )

        val taxiservApiUrls get() = listOf(
            BaseUrl(
                value = "https://rides.example/taxiserv/api/driver/v2/",
                isProd = true
            ),
        )

        val driverApiUrls get() = listOf(
            BaseUrl(
                value = "https://driver-api.rides.example/3.0/",
                isProd = true
            ),
        )

        val trackerUrls get() = listOf(
            BaseUrl(
                value = "https://tracker.rides.example/",
                isProd = true
            ),
        )

        val wsAppUrls get() = listOf(
            BaseUrl(
                value = "wss://ws-app.rides.example/api/ws/handshake",
                isProd = true
            ),
        )

        val wsTrackerUrls get() = listOf(
            BaseUrl(
                value = "wss://tracker.rides.example/tracker",
                isProd = true
            ),
        )

        val wsLocatorUrls get() = listOf(
            BaseUrl(
                value = "wss://tracker.rides.example/locator/drivers",
                isProd = true
            ),
        )

        val mobilePushUrls get() = listOf(
            BaseUrl(
                value = "https://mobile-push.rides.example",
                isProd = true
            ),
        )

        val wsSearchUrls get() = listOf(
            BaseUrl(
                value = "https://ws-search-app.rides.example",
                isProd = true
            ),
        )

        /**
         * WebSocket endpoints use the wss scheme; this one shares its host with the https
         * wsSearchUrls.
         */
        val wsSearchSocketUrls get() = listOf(
            BaseUrl(
                value = "wss://ws-search-app.rides.example",
                isProd = true
            ),
        )

        val doomUrls get() = listOf(
            BaseUrl(
                value = "https://doom.rides.example",
                isProd = true
            ),
        )

        // Moves the host to the front of the list; empty and "null" values are ignored.
        private fun addUniqueHost(hosts: MutableList<String>, newHost: String) {
            // Example: with [a, b], adding b removes it at index 1 and inserts it at 0, giving [b,
            // a]; adding c to [a, b] gives [c, a, b].
            if (newHost.isNotEmpty() && newHost != "null") {
                t11.a_2.a.i("Additionally added $newHost")
                if (hosts.contains(newHost)) {
                    hosts.removeAt(hosts.indexOf(newHost))
                }
                hosts.add(0, newHost)
            }
        }

        /**
         * As a member extension of the companion, it is reachable from outside only with the
         * companion in scope, for instance by importing ConfigConstants.Companion.isEnabled.
         */
        fun BaseUrl.isEnabled(): Boolean = isProd
    }
}
