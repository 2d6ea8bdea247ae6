package app.locale

import org.threeten.bp.format.DateTimeFormatter as a_2
import java.text.SimpleDateFormat

/**
 * Предназначен для обеспечения работы с локализованными [SimpleDateFormat] в приложении.
 */
interface LocalizedFormatter {

    /**
     * Если переданный [formatter] создан с другой локалью, то возвращается новый [a_2] с
     * текущей локалью.
     * В противном случае переданный [formatter] возвращается без изменений.
     */
    fun localize(formatter: a_2): a_2

    /**
     * Возвращает новый [SimpleDateFormat] с аналогичным переданному форматом, но c текущей локалью.
     */
    fun localize(simpleDateFormat: SimpleDateFormat): SimpleDateFormat

    /**
     * Создаёт новый [SimpleDateFormat] с заданным [format] и текущей локалью.
     */
    fun execute(format: String): SimpleDateFormat
}
