/*
 * A serializable line-and-column pair, with INVALID set to (-1, -1).
 */
package editor.scope

import java.io.Serializable

data class Position(
    val line: Int,
    val column: Int
) : Serializable {

    companion object {
        val INVALID = Position(-1, -1)
    }
}
