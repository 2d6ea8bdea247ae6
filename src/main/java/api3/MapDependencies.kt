/*
 * Contract exposing two providers, mapApi and locationApi, to map code.
 */
package api3

import app.brarobex.DalroMexProvider
import app.brarobex.ConfigProvider

interface MapDependencies {
    val mapApi: DalroMexProvider
    val locationApi: ConfigProvider

}
