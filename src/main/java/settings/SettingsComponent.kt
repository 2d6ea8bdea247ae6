/*
 * Extends AccountComponent with a companion constant DEFAULT_STATE equal to 0.
 */
package settings

import app.account.AccountComponent

internal interface SettingsComponent : AccountComponent {

    companion object {
        const val DEFAULT_STATE = 0
    }
}
