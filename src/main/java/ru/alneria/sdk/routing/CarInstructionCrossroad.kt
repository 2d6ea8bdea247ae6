package ru.alneria.sdk.routing

/** Инструкция по перекрестку */
data class CarInstructionCrossroad(
    /** Направление действия для достижения следующего сегмента пути */
    val direction: CarInstructionCrossroadDirection = CarInstructionCrossroadDirection.STRAIGHT,
    /** Угол поворота при наличии */
    val turnAngle: Int = 0,
    /** Тип достопримечательности на перекрестке при наличии */
    val landmark: CarInstructionCrossroadLandmark = CarInstructionCrossroadLandmark.NONE,
    /** Название следующего сегмента, на который нужно двигаться */
    val exitName: String,
) {
    companion object
}
