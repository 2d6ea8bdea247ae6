/*
 * Screen kinds with lowercase string names, plus an UNDEFINED entry.
 */
package app.common3

enum class ScreenType(val screen: String) {
    ORDER("order"),
    MAIN_MENU("main_menu"),
    ORDER_LIST("order_list"),
    DEMAND_MAP("demand_map"),
    CABINET("cabinet"),
    UNDEFINED("undefined")
}
