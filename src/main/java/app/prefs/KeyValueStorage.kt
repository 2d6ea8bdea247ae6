package app.prefs

import java.lang.reflect.Type

interface KeyValueStorage {

    /**
     * In SharedPreferencesStorage, a missing key gives defaultValue.
     */
    fun resolve(key: String, defaultValue: String): String

    /** The string under [key], as most callers read it: [resolve] under its other name. */
    fun getString(key: String, defaultValue: String): String = resolve(key, defaultValue)

    fun putString(key: String, value: String?)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getLong(key: String, defaultValue: Long): Long

    fun clear()

    /** Если не указывать commit параметр, то изменение настройки будет применено асинхронно */
    fun putLong(key: String, value: Long?, commit: Boolean = false)

    fun contains(key: String): Boolean

    /**
     * commit = true writes synchronously. commit = false applies asynchronously, as with putLong.
     */
    fun putStringWithCommit(key: String, value: String?, commit: Boolean)

    /**
     * This pairs with putDouble. The value is stored as raw long bits, so reading it with getLong
     * gives the bits, not the number.
     */
    fun getDouble(key: String, defaultValue: Double): Double

    /** Выбросит исключение, если значение не строка */
    fun getStringOrNull(key: String): String?

    fun getInt(key: String, defaultValue: Int): Int

    /** Если не указывать commit параметр, то изменение настройки будет применено асинхронно */
    fun <T> putObject(key: String, value: T?, commit: Boolean = false)

    /**
     * In SharedPreferencesStorage, putBoolean, putInt and putString always apply asynchronously.
     * Passing null removes the key.
     */
    fun putBoolean(key: String, value: Boolean?)

    fun putDouble(key: String, value: Double?, commit: Boolean)

    fun putInt(key: String, value: Int?)

    fun remove(key: String)

    /** Не нашли созданный объект, возвращент дефолтное значение [defaultValue] */
    fun <T: Any> getObjectOrDefault(key: String, defaultValue: T): T

    /**
     * Вытаскируем объект по [key] и переданному [type]
     * Обычно это вызывается в связке:
     *
     * ```
     * return storage.getObject("blablabla", object : TypeToken<List<SerializableItem>>() {}.type)
     * ```
     *
     * @param key ключ, по которому храним объект
     * @param type TypeToken в виде объекта анонимного класса
     * @return объект [T], если мы его нашли. Или null.
     */
    fun <T> getObject(key: String, type: Type): T?

    /** Тоже что и getObject, но явно указываем Class вместо TypeToken */
    fun <T> getObjectOfClass(key: String, clazz: Class<T>): T?
}
