/*
 * Handler contract where start and stop do nothing by default, so implementers supply only
 * actionUpdated.
 */
package ru.zennomex.driver.api.data.wsapp.car.reclassification

import app.support.logs.SydeZaActions

interface DriverCarReclassificationActionHandler : SydeZaActions {

    override fun startActions() {
    }

    override fun actionUpdated(message: String)

    override fun stopActions() {
    }
}
