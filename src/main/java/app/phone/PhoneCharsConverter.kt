package app.phone

import app.contracts2.ArrayLoader
import r11.a_2
import r11.b_2

/**
 * Создаем массив слотов из символов телефона:
 * - цифры (обычные слоты)
 * - всё остальное (фиксированные слоты с тегом 14779)
 */
class PhoneCharsConverter : ArrayLoader {
    override fun execute(phone: String): Array<b_2> {
        // One slot per char, e.g. "+7 (9" gives fixed, digit, fixed, fixed, digit.
        val list = phone.toCharArray().map { c ->
            if (c.isDigit()) {
                a_2.a()
            } else {
                a_2.b(c).apply { j(14779) }
            }
        }
        return list.toTypedArray()
    }
}
