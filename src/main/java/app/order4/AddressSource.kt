package app.order4

/**
 * Тип подсказки, по которой был выбран адрес.
 */
enum class AddressSource {
    /** Что-то отличное от остальных */
    UNKNOWN,
    /** Обнаруженная GPS точка */
    GPS,
    /** Адрес, выбранной на карте */
    MAP,
    /** Избранный адрес */
    FAVORITE_ADDRESS,
    /** Адрес из поиска */
    SEARCH,
    /** Ориентир */
    LANDMARK,
    /** Последний адрес */
    LAST_ADDRESS,
    /** Предустановленная точка */
    PREDEFINED_LOCATION;

    /**
     * Проверяет, что источник адреса — GPS, карта, избранный адрес или предустановленная точка.
     */
    fun isUserSelected(): Boolean {
        // Only these four count as user-selected; UNKNOWN, SEARCH, LANDMARK and LAST_ADDRESS
        // return false.
        return this in arrayOf(GPS, MAP, FAVORITE_ADDRESS, PREDEFINED_LOCATION)
    }

    /** The source as the analytics name it: the constant's name in lower case. */
    fun label(): String = name.lowercase(java.util.Locale.ROOT)
}
