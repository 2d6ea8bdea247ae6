/*
 * Request body that carries a single id for the push confirmation call.
 */
package ru.zennomex.driver.data.external.api

class PushConfirmation(val id: String)
