package ru.zennomex.driver.core.network.exceptions

/**
 * Специальное исключение, для сигнала о том что нужно обновить приложение.
 */
class AppNeedsUpdateException : Exception()
