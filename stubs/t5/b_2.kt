package t5

/** Stand-in for the push SDK's result helpers: b logs a failed step, c gives the value or the fallback's. */
object b_2 {
    @JvmStatic
    fun b(result: Result<Any?>) {
        result.exceptionOrNull()?.let { t11.a_2.a.e(it) }
    }

    @JvmStatic
    fun <T> c(result: Result<T>, fallback: (Throwable) -> T): T = result.getOrElse(fallback)
}
