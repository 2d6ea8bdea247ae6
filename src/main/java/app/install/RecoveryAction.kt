/*
 * Enumerates four recovery choices: fix, retry, install the app, or set it as default.
 */
package app.install

enum class RecoveryAction {
    FIX, RETRY, INSTALL_APP, SET_APP_AS_DEFAULT
}
