/*
 * Sealed root of the document list rows, so a `when` over its subclasses in this module can be
 * exhaustive.
 */
package app.documents

sealed class ListItem
