package app.phone

import app.contracts2.ArrayLoader
import text.mask.cell.CellScanner

/**
 * Создаем массив слотов из символов телефона:
 * - цифры (обычные слоты)
 * - всё остальное (фиксированные слоты с тегом 14779)
 */
class PhoneCharsConverter : ArrayLoader {
    override fun execute(phone: String): Array<CellScanner> {
        // One slot per char, e.g. "+7 (9" gives fixed, digit, fixed, fixed, digit.
        val list = phone.toCharArray().map { c ->
            if (c.isDigit()) {
                CellScanner.digit()
            } else {
                CellScanner.fixed(c).apply { setFlag(14779) }
            }
        }
        return list.toTypedArray()
    }
}
