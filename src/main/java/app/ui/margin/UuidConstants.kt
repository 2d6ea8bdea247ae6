/*
 * Random UUID string created once per process, on the object's first access.
 */
package app.ui.margin

import java.util.UUID

object UuidConstants {
    val uuid: String = UUID.randomUUID().toString()
}
