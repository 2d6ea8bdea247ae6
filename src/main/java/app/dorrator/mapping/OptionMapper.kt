package app.dorrator.mapping

/**
 * The single-option mapper that OptionsMapper holds; DorraTorMapper maps each option inline.
 */
class OptionMapper
