/*
 * Plain exception with no message or cause, recognised only by type.
 */
package ru.zennomex.driver.data.settings.api.exception

class NoInternetConnectionException : Exception()
