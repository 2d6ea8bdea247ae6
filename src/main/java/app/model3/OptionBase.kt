/*
 * Shared base that holds an integer code and a label string for option types.
 */
package app.model3

abstract class OptionBase(val code: Int, val label: String)
