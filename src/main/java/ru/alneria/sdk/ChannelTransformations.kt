package ru.alneria.sdk

/**
 * Преобразует [Channel], применяя [transform] к получаемым событиям.
 */
fun <T, R> Channel<T>.map(transform: (T) -> R): Channel<R> = MappingChannel(this, transform)

/**
 * Преобразует два [StatefulChannel], применяя [transform] к получаемым событиям.
 */
fun <T1, T2, R> mapChannels(
    source1: StatefulChannel<T1>,
    source2: StatefulChannel<T2>,
    transform: (T1, T2) -> R,
): StatefulChannel<R> {
    return MappingStatefulChannel2(source1, source2, transform)
}

/**
 * Преобразует [StatefulChannel], применяя [transform] к получаемым событиям.
 */
fun <T, R> StatefulChannel<T>.map(transform: (T) -> R): StatefulChannel<R> =
    MappingStatefulChannel(this, transform)
