package ru.alneria.sdk.map

/**
 * Настройки для расчета угла наклона камеры
 *
 * @param lenOnDegreeMm Длина в миллиметрах на 1 градус при постоянном курсе.
 *
 * @param horizontalSwerveDeg Допустимое смазывание курса при постоянном угле наклона, в градусах.
 *
 * @param verticalSwerveDeg Допустимое смазывание угла наклона при постоянном курсе, в градусах.
 *
 * @param thresholdMm Пороговое значение пройденного расстояния для перерасчета угла наклона, в миллиметрах.
 */
data class TiltSettings(
    val lenOnDegreeMm: Float,
    val horizontalSwerveDeg: Float,
    val verticalSwerveDeg: Float,
    val thresholdMm: Float,
) {
    /**
     * Empty companion for extensions. Values are millimetres or degrees, as documented, and are
     * not validated here.
     */
    companion object
}
