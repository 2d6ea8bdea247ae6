/*
 * Open base exception taking a required message; NoActiveCarException extends it.
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.data.exception

open class PhotoModerationException(message: String) : Exception(message)
