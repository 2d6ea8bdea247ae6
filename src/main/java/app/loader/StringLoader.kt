/*
 * Declares loading a named file's contents as a Single that emits one string or an error.
 */
package app.loader

import io.reactivex.Single

interface StringLoader {
    fun load(fileName: String): Single<String>
}
