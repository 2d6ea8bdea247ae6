/*
 * Declares an empty internal class with no members or behavior.
 */
package app.mapper

internal class UnusedPlaceholder
