/*
 * Separate OptionBase subtype, so OptionsHolder's secondaryItems cannot take StatusOption values.
 */
package app.model3

class TypeOption(code: Int, label: String) : OptionBase(code, label)
