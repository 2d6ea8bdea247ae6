/*
 * Holds a lateinit AppRequiredDataProvider; reading it before assignment throws.
 */
package app.components

import app.required.AppRequiredDataProvider

class ComponentHolder {
    lateinit var component: AppRequiredDataProvider
}
