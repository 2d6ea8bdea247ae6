/*
 * Exception with no message; callers tell it apart by class alone.
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.model.exceptions

class NoFileException : Exception()
