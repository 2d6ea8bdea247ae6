package ru.alneria.sdk.map

/**
 * Текстовый стиль.
 *
 * @param fontSize Размер шрифта в логических пикселях.
 *
 * @param color Основной цвет.
 *
 * @param strokeWidth Ширина обводки в логических пикселях.
 *
 * @param strokeColor Цвет обводки.
 *
 * @param textPlacement Размещение текста относительно иконки: сверху, снизу, справа, слева или по центру.
 *
 * @param textOffset Отступ текста от иконки вдоль прямой, определяемой размещением [textPlacement].
 */
data class TextStyle(
    val fontSize: LogicalPixel = LogicalPixel(value = 8.0F),
    val color: Color = Color(),
    val strokeWidth: LogicalPixel = LogicalPixel(value = 0.35F),
    val strokeColor: Color = Color(argb = 0xFFFFFFFF.toInt()),
    val textPlacement: TextPlacement = TextPlacement.BOTTOM_CENTER,
    val textOffset: LogicalPixel = LogicalPixel(value = 0.0F),
) {
    /**
     * Empty companion object, kept so extensions can be declared on TextStyle.Companion. Sizes and
     * offsets are logical pixels and are not range-checked here.
     */
    companion object
}
