/*
 * Declares a function type taking no arguments and returning nothing.
 */
package app.blocking4

interface BlockingResetAction: () -> Unit
