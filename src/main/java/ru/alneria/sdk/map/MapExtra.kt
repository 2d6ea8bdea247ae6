package ru.alneria.sdk.map

/**
 * Создает клон карты.
 */
fun ru.alneria.sdk.map.Map.clone(): ru.alneria.sdk.map.Map = ru.alneria.sdk.map.Map(cloneNativePtr())

/**
 * Удалить атрибут [name].
 */
fun ru.alneria.sdk.map.Map.removeAttribute(name: String) {
    // use closes the attributes object after the call, even if removal throws.
    attributes.use {
        it.removeAttribute(name)
    }
}

/**
 * Установить значение атрибута [value] для идентификатора [name].
 *
 * @param name идентификатора атрибута
 * @param value значение атрибута
 */
fun ru.alneria.sdk.map.Map.setAttribute(name: String, value: ru.alneria.sdk.map.AttributeValue) {
    // The attributes object is closed once the value is set.
    attributes.use {
        it.setAttributeValue(name, value)
    }
}
