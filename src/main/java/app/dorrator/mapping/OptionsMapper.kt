/*
 * Keeps an OptionMapper in a private field and declares no members.
 */
package app.dorrator.mapping

class OptionsMapper(private val mapper: OptionMapper)
