/*
 * Screen identifiers, where OTHER is the catch-all without an analytics name.
 */
package screen

enum class ScreenName {
    APP_MINIMIZED,
    MAIN_SCREEN,
    ORDER,
    PRE_ORDERS_LIST,
    TO_HOME_ADDRESS,
    DASHBOARD,
    PERSONAL_GOAL,
    FUEL,
    PAYMENT,
    OTHER,
}
