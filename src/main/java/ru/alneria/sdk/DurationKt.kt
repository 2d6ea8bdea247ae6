@file:JvmName("DurationKt")
package ru.alneria.sdk

/**
 * Создать период времени из количества миллисекунд
 */
public val Long.milliseconds: Duration get() = Duration.ofMilliseconds(this)

/**
 * Создать период времени из количества секунд
 */
public val Long.seconds: Duration get() = Duration.ofSeconds(this)

/**
 * Создать период времени из количества минут
 */
public val Long.minutes: Duration get() = Duration.ofMinutes(this)

/**
 * Создать период времени из количества часов
 */
public val Long.hours: Duration get() = Duration.ofHours(this)

/**
 * Создать период времени из количества дней
 */
public val Long.days: Duration get() = Duration.ofDays(this)

/**
 * Создать период времени из количества миллисекунд
 */
public val Int.milliseconds: Duration get() = Duration.ofMilliseconds(this.toLong())

/**
 * Создать период времени из количества секунд
 */
public val Int.seconds: Duration get() = Duration.ofSeconds(this.toLong())

/**
 * Создать период времени из количества минут
 */
public val Int.minutes: Duration get() = Duration.ofMinutes(this.toLong())

/**
 * Создать период времени из количества часов
 */
public val Int.hours: Duration get() = Duration.ofHours(this.toLong())

/**
 * Создать период времени из количества дней
 */
public val Int.days: Duration get() = Duration.ofDays(this.toLong())

/**
 * Масштабировать [duration] на [Double]
 */
public operator fun Double.times(duration: Duration): Duration = duration * this

/**
 * Масштабировать [duration] на [Int]
 */
public operator fun Int.times(duration: Duration): Duration = duration * this

/**
 * Вернуть большее значение
 */
public fun max(a: Duration, b: Duration): Duration = if (a.value <= b.value) b else a

/**
 * Вернуть меньшее значение
 */
public fun min(a: Duration, b: Duration): Duration = if (a.value >= b.value) b else a
