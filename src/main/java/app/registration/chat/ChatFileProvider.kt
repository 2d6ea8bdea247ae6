/*
 * Resolves a URL string to a java.io.File synchronously, with no reactive wrapper.
 */
package app.registration.chat

import java.io.File

interface ChatFileProvider {
    fun getFile(url: String): File
}
