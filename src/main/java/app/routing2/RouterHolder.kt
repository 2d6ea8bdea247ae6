/*
 * Supplies a QualityApi through getRouter and a Tracker through getStorage.
 */
package app.routing2

import analytics4.Tracker
import app.network.api.QualityApi

interface RouterHolder {
    fun getRouter(): QualityApi
    fun getStorage(): Tracker
}
