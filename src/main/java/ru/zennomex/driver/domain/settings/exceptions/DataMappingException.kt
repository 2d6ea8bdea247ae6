/*
 * Internal exception that carries a message for a failed data mapping.
 */
package ru.zennomex.driver.domain.settings.exceptions

internal class DataMappingException(message: String) : Exception(message)
