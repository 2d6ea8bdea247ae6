/*
 * How a screen was opened, with the string reported to analytics.
 */
package app.address

enum class OpenMethod(val analyticsValue: String) {
    AUTO("auto"),
    MANUAL("manual"),
    ;
}
