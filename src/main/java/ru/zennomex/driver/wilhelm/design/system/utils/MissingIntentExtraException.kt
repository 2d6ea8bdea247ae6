/*
 * Thrown to report that a required intent extra is absent under the given key.
 */
package ru.zennomex.driver.wilhelm.design.system.utils

public class MissingIntentExtraException(argumentKey: String) : Exception(
    "Intent extra with key: $argumentKey has not been set. But it has to!"
)
