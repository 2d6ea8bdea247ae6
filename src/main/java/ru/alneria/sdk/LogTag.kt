/*
 * Exposes a single public compile-time string constant named LOG_TAG.
 */
package ru.alneria.sdk

public const val LOG_TAG: String = "dgis"
