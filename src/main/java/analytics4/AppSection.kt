/*
 * Lists four app sections as plain enum constants without properties.
 */
package analytics4

enum class AppSection {
    AUTH,
    TOOLBAR,
    MENU_ASSIGNED_ORDERS,
    APP_STARTED;
}
