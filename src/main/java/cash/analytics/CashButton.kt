package cash.analytics

/** The get-cash screen's buttons, as its click events name them. */
enum class CashButton {
    GET_CASH
}
