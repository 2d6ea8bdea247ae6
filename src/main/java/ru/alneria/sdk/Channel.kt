package ru.alneria.sdk

import java.util.concurrent.Executor

/**
 * События, на которые могут подписываться пользователи SDK.
 */
interface Channel<out T> {
    /**
     * Подключить обработчик в предоставленном исполнителе.
     *
     * Возвращает объект связи, который отключает обработчик вызовом [AutoCloseable.close].
     *
     * @param executor исполнитель, в котором будет вызван [callback]
     * @param callback обработчик события
     * @return объект связи
     */
    fun connect(
        executor: Executor,
        callback: (@UnsafeVariance T) -> Unit,
    ): AutoCloseable

    /**
     * Подключить обработчик в основном исполнителе.
     *
     * Возвращает объект связи, который отключает обработчик вызовом [AutoCloseable.close].
     *
     * @param callback обработчик события
     * @return объект связи
     */
    fun connect(callback: (@UnsafeVariance T) -> Unit): AutoCloseable = connect(defaultExecutor, callback)
}
