package ru.zennomex.driver.domain.offers.impl.exceptions

/**
 * Специальный exception для управляемого использования старого менеджера предложений.
 */
class UseOldOfferManagerException : Exception()
