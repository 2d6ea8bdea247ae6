/*
 * Photo moderation failure carrying only a message; catchable as PhotoModerationException.
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.data.exception

class NoActiveCarException(message: String) : PhotoModerationException(message)
