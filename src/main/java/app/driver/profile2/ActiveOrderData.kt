package app.driver.profile2

/**
 * The driver's registration state as the server reports it: no profile yet, a questionnaire
 * under review, an active driver, or a blocked one.
 */
enum class ActiveOrderData {
    EMPTY,
    ANKETA,
    DRIVER,
    BLOCKED
}
