/*
 * Defines one operation for uploading logs, which takes and returns nothing.
 */
package app.sydeza

interface SydeZaUploader {
    fun uploadLogs()
}
