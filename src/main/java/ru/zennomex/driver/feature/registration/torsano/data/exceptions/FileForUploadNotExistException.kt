/*
 * An Exception subclass that only takes a message and passes it on.
 */
package ru.zennomex.driver.feature.registration.torsano.data.exceptions

class FileForUploadNotExistException(message: String) : Exception(message)
