/*
 * Holds one string in memory, empty until setText replaces it.
 */
package session

import app.broadcast.TextSource

class SessionText: TextSource {

    private var uuid = ""

    override fun setText(uuid: String) {
        this.uuid = uuid
    }

    override fun getText(): String = uuid
}
