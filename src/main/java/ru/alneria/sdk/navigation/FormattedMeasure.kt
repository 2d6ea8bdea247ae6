package ru.alneria.sdk.navigation

/**
 * Formatted measure data representation.
 */
public data class FormattedMeasure(val value: String, val unit: String)
