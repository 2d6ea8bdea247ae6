/*
 * Exception whose fixed Russian message says the A/B test parameters could not be built. A
 * non-null detail is appended after a newline.
 */
package ru.zennomex.driver.ab.toggles.api.tests

class FailedToMakeDalroMexConfigException(message: String? = null) :
    Exception("Не удалось сформировать параметры АБ-тестов" + (message?.let { "\n" + it } ?: ""))
