/*
 * Plain exception with no message or cause, told apart only by type.
 */
package ru.zennomex.driver.data.settings.api.exception

class NoApplicationSettingsFoundException : Exception()
