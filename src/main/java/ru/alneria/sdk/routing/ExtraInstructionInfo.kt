package ru.alneria.sdk.routing

/**
 * Возможная дополнительная информация к инструкции маршрута.
 */
class ExtraInstructionInfo private constructor(
    val value: Any?,
    private val index: Byte
) {

    internal constructor(bicycleStart: BicycleInstructionStart): this(bicycleStart, 0)
	internal constructor(bicycleFinish: BicycleInstructionFinish): this(bicycleFinish, 1)
	internal constructor(carStart: CarInstructionStart): this(carStart, 2)
	internal constructor(carFinish: CarInstructionFinish): this(carFinish, 3)
	internal constructor(carCrossroad: CarInstructionCrossroad): this(carCrossroad, 4)
	internal constructor(carRoundabout: CarInstructionRoundabout): this(carRoundabout, 5)
	internal constructor(carUturn: CarInstructionUTurn): this(carUturn, 6)
	internal constructor(pedestrianStart: PedestrianInstructionStart): this(pedestrianStart, 7)
	internal constructor(pedestrianFinish: PedestrianInstructionFinish): this(pedestrianFinish, 8)
	internal constructor(pedestrianCrossroad: PedestrianInstructionCrossroad): this(pedestrianCrossroad, 9)

	/**
     * Инструкция к первому участку маршрута для велосипеда.
     */
	fun getAsBicycleStart(): BicycleInstructionStart? {
	    return if (index.toInt() == 0) {
			(value as BicycleInstructionStart?)
		} else {
			 null
		}
	}
	/**
     * Инструкция к финишной точке маршрута для велосипеда.
     */
	fun getAsBicycleFinish(): BicycleInstructionFinish? {
	    return if (index.toInt() == 1) {
			(value as BicycleInstructionFinish?)
		} else {
			 null
		}
	}
	/**
     * Инструкция к первому участку маршрута для авто.
     */
	fun getAsCarStart(): CarInstructionStart? {
	    return if (index.toInt() == 2) {
			(value as CarInstructionStart?)
		} else {
			 null
		}
	}
	/**
     * Инструкция к финишной точке маршрута для авто.
     */
	fun getAsCarFinish(): CarInstructionFinish? {
	    return if (index.toInt() == 3) {
			(value as CarInstructionFinish?)
		} else {
			 null
		}
	}
	/**
     * Информация о перекрёстке.
     */
	fun getAsCarCrossroad(): CarInstructionCrossroad? {
	    return if (index.toInt() == 4) {
			(value as CarInstructionCrossroad?)
		} else {
			 null
		}
	}
	/**
     * Информация о круговом движении.
     */
	fun getAsCarRoundabout(): CarInstructionRoundabout? {
	    return if (index.toInt() == 5) {
			(value as CarInstructionRoundabout?)
		} else {
			 null
		}
	}
	/**
     * Информация о развороте.
     */
	fun getAsCarUturn(): CarInstructionUTurn? {
	    return if (index.toInt() == 6) {
			(value as CarInstructionUTurn?)
		} else {
			 null
		}
	}
	/**
     * Инструкция к первому участку маршрута для пешехода.
     */
	fun getAsPedestrianStart(): PedestrianInstructionStart? {
	    return if (index.toInt() == 7) {
			(value as PedestrianInstructionStart?)
		} else {
			 null
		}
	}
	/**
     * Инструкция к финишной точке маршрута для пешехода.
     */
	fun getAsPedestrianFinish(): PedestrianInstructionFinish? {
	    return if (index.toInt() == 8) {
			(value as PedestrianInstructionFinish?)
		} else {
			 null
		}
	}
	/**
     * Информация о перекрестке.
     */
	fun getAsPedestrianCrossroad(): PedestrianInstructionCrossroad? {
	    return if (index.toInt() == 9) {
			(value as PedestrianInstructionCrossroad?)
		} else {
			 null
		}
	}

	/**
     * @return `true` если информация к инструкции маршрута для велосипеда.
     */
	fun isBicycleStart(): Boolean {
		return index.toInt() == 0
	}
	/**
     * @return `true` если информация к инструкции маршрута относится к финишу маршрута для велосипеда.
     */
	fun isBicycleFinish(): Boolean {
		return index.toInt() == 1
	}
	/**
     * @return `true` если информация к инструкции маршрута для авто.
     */
	fun isCarStart(): Boolean {
		return index.toInt() == 2
	}
	/**
     * @return `true` если информация к инструкции маршрута относится к финишу маршрута для авто.
     */
	fun isCarFinish(): Boolean {
		return index.toInt() == 3
	}
	/**
     * @return `true` если инструкция на перекрёстке.
     */
	fun isCarCrossroad(): Boolean {
		return index.toInt() == 4
	}
	/**
     * @return `true` если инструкция на круговом движении.
     */
	fun isCarRoundabout(): Boolean {
		return index.toInt() == 5
	}
	/**
     * @return `true` если инструкция на развороте.
     */
	fun isCarUturn(): Boolean {
		return index.toInt() == 6
	}
	/**
     * @return `true` если информация к инструкции маршрута относится к первому участку для пешехода.
     */
	fun isPedestrianStart(): Boolean {
		return index.toInt() == 7
	}
	/**
     * @return `true` если информация к инструкции маршрута относится к финишу маршрута для пешехода.
     */
	fun isPedestrianFinish(): Boolean {
		return index.toInt() == 8
	}
	/**
     * @return `true` если инструкция на перекрёстке.
     */
	fun isPedestrianCrossroad(): Boolean {
		return index.toInt() == 9
	}
    /**
     * Invokes callback depending on the variant:
     * [bicycleStart] для инструкции к первому участку маршрута для велосипеда.
	 * [bicycleFinish] для инструкции к финишной точке маршрута для велосипеда.
	 * [carStart] для инструкции к первому участку маршрута для авто.
	 * [carFinish] для инструкции к финишной точке маршрута для авто.
	 * [carCrossroad] для информации о перекрёстке.
	 * [carRoundabout] для информации о круговом движении.
	 * [carUturn] для информации о развороте.
	 * [pedestrianStart] для инструкции к первому участку маршрута для пешехода.
	 * [pedestrianFinish] для инструкции к финишной точке маршрута для пешехода.
	 * [pedestrianCrossroad] для информации о перекрестке.
     */
    fun<T> match(bicycleStart: (BicycleInstructionStart) -> T,
			bicycleFinish: (BicycleInstructionFinish) -> T,
			carStart: (CarInstructionStart) -> T,
			carFinish: (CarInstructionFinish) -> T,
			carCrossroad: (CarInstructionCrossroad) -> T,
			carRoundabout: (CarInstructionRoundabout) -> T,
			carUturn: (CarInstructionUTurn) -> T,
			pedestrianStart: (PedestrianInstructionStart) -> T,
			pedestrianFinish: (PedestrianInstructionFinish) -> T,
			pedestrianCrossroad: (PedestrianInstructionCrossroad) -> T): T =
        when (index.toInt()) {
		0 -> bicycleStart(value as BicycleInstructionStart)
		1 -> bicycleFinish(value as BicycleInstructionFinish)
		2 -> carStart(value as CarInstructionStart)
		3 -> carFinish(value as CarInstructionFinish)
		4 -> carCrossroad(value as CarInstructionCrossroad)
		5 -> carRoundabout(value as CarInstructionRoundabout)
		6 -> carUturn(value as CarInstructionUTurn)
		7 -> pedestrianStart(value as PedestrianInstructionStart)
		8 -> pedestrianFinish(value as PedestrianInstructionFinish)
		9 -> pedestrianCrossroad(value as PedestrianInstructionCrossroad)
        else -> throw RuntimeException("Invalid variant index")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraInstructionInfo) return false
        return this.index == other.index && this.value == other.value
    }

    override fun hashCode(): Int {
        var hash: Int = this.index.toInt()
        hash = 31 * hash + this.value.hashCode()
        return hash
    }

    override fun toString(): String {
        return "ExtraInstructionInfo($value)"
    }

    companion object
}
