/*
 * Option subtype with no members beyond the code and label from OptionBase.
 */
package app.model3

class StatusOption(code: Int, label: String) : OptionBase(code, label)
