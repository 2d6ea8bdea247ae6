/*
 * Extension that gives each ScreenName a fixed analytics string through an exhaustive when, so
 * adding an enum entry forces a new branch here.
 */
package screen

/**
 * Уникальное имя экрана для аналитики. Вернет null если переданное значение [ScreenName.OTHER].
 */
fun ScreenName.toAnalyticsName(): String? =
    when (this) {
        ScreenName.APP_MINIMIZED -> "app_minimized"
        ScreenName.MAIN_SCREEN -> "main_screen"
        ScreenName.ORDER -> "order"
        ScreenName.PRE_ORDERS_LIST -> "pre_orders_list"
        ScreenName.TO_HOME_ADDRESS -> "to_home_address"
        // The only entry whose string is not its lowercased constant name.
        ScreenName.DASHBOARD -> "earnings_dashboard"
        ScreenName.PERSONAL_GOAL -> "personal_goal"
        ScreenName.FUEL -> "fuel"
        ScreenName.PAYMENT -> "payment"
        ScreenName.OTHER -> null
    }
