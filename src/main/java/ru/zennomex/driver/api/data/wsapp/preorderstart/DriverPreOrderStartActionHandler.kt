/*
 * Contract for pre-order start handlers, where implementers supply only actionUpdated because
 * start and stop default to doing nothing.
 */
package ru.zennomex.driver.api.data.wsapp.preorderstart

import app.support.logs.SydeZaActions

/**
 * Обработчик сообщения о начале выполнения предзаказа.
 */
interface DriverPreOrderStartActionHandler : SydeZaActions {

    override fun actionUpdated(message: String)

    override fun startActions() = Unit

    override fun stopActions() = Unit
}
