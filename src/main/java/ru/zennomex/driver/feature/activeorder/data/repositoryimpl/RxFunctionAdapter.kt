package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

/**
 * Hands a Kotlin function to an Rx operator as its mapper; [kind] names the call site that built
 * it and does not change what the function does.
 */
class RxFunctionAdapter<T : Any, R : Any>(
    private val function: (T) -> R,
    @JvmField val kind: Int
) : oj.i_2<T, R> {

    override fun apply(input: T): R = function(input)
}
