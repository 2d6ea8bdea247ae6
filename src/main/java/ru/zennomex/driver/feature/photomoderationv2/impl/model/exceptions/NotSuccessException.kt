/*
 * Exception with no message or cause, identified only by its type.
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.model.exceptions

class NotSuccessException : Exception()
