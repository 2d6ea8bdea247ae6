/*
 * An open class with no members that other classes may extend.
 */
package app.ui

open class EmptyHolder
