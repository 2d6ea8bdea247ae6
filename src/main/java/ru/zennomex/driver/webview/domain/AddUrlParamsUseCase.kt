package ru.zennomex.driver.webview.domain

/**
 * Добавляет параметры в переданный урл.
 * Отключает навигацию.
 * Из исходных параметров сохраняет только параметр для кеширования.
 */
interface AddUrlParamsUseCase {

    /**
     * Takes the URL to rewrite and the UI mode value to pass on to the page.
     */
    fun execute(url: String, mode: String): String
}
