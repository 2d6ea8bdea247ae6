/*
 * An error message with a reassignable source, optional string extras and a zero-default
 * timestamp.
 */
package ru.zennomex.driver.domain

class ErrorReport(val message: String, var type: ErrorSource, val extras: Map<String, String>?) {

    @JvmField var timestamp: Long = 0

    enum class ErrorSource {
        APP, USER, SERVER, SERVER_ERROR
    }
}
