package app.driver.support

/** List checks the Java callers use. */
object ListUtils {
    @JvmStatic
    fun isNullOrEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()
}
