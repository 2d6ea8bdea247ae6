/*
 * Holds one flag for upgrading the API version, false by default, which also gives Gson a no-arg
 * constructor.
 */
package ru.zennomex.driver.ab.toggles.api.tests

data class UpgradeApiVersionAbTest(
    val shouldUpgradeApiVersion: Boolean = false
)
