/*
 * Plain Exception subclass with no message, no cause and no members.
 */
package ru.zennomex.driver.common.permission.impl.presentation

class DestroyFlowHostFragmentWithoutResultException : Exception()
