/*
 * Lets a host receive one result path, which may be null.
 */
package app.blocking.reclassification

interface ReclassificationCallback {
    fun onResult(path: String?)
}
