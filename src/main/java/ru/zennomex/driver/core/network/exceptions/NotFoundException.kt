/*
 * An IOException subtype that carries only an optional message and no cause.
 */
package ru.zennomex.driver.core.network.exceptions

import java.io.IOException

class NotFoundException(message: String?) : IOException(message)
