package app.packages

/**
 * Интерфейс для проверки установки и активности приложений
 */
interface PackageChecker {

    /**
     * Проверяет, установлено ли приложение
     */
    fun isPackageInstalled(packageName: String): Boolean

    /**
     * Проверяет, включено ли приложение
     */
    fun isPackageEnabled(packageName: String): Boolean
}
