/*
 * Maps each listed taxi app to the Android package name it is installed under.
 */
package ru.zennomex.driver.domain

/**
 * Список таксометров.
 *
 */
enum class TaxiApp(val packageName: String) {

    ZENNOMEX("ru.zennomex.driver"),
    YANDEX("ru.yandex.taximeter"),
    GETT("com.gettaxi.dbx.android"),
    UBER("com.ubercab.driver"),
    MAXIM("com.taxsee.driver"),
    RUTAXI("com.its.taxi")
}
