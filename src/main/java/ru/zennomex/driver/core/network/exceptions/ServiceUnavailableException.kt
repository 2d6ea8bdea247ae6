/*
 * An IOException subtype that carries only an optional message and no cause.
 */
package ru.zennomex.driver.core.network.exceptions

import java.io.IOException

class ServiceUnavailableException(message: String?) : IOException(message)
