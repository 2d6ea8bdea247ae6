/*
 * An Exception subclass with no message, so callers tell this failure apart by its type alone.
 */
package ru.zennomex.driver.domain

class WrongRegisterTypeException : Exception()
