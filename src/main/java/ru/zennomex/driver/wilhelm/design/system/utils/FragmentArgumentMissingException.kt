/*
 * Thrown to report that a required fragment argument is absent under the given key.
 */
package ru.zennomex.driver.wilhelm.design.system.utils

public class FragmentArgumentMissingException(argumentKey: String) : Exception(
    "Fragment argument with key: $argumentKey has not being set. But it has to be set"
)
