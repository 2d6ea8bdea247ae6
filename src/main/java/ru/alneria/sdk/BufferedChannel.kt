package ru.alneria.sdk

/**
 * Буферизованный канал — канал, который сохраняет последнее значение.
 *
 * Последнее значение можно получить через свойство [BufferedChannel.value].
 */
interface BufferedChannel<out T> : Channel<T> {
    val value: T
}
