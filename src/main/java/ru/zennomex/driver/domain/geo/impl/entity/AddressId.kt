package ru.zennomex.driver.domain.geo.impl.entity

/**
 * Inline class: kept apart from plain String by type, usually unboxed at runtime.
 */
@JvmInline
value class AddressId(val value: String)
