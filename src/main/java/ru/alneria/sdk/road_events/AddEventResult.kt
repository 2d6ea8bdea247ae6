package ru.alneria.sdk.road_events

/**
 * Результат отправки дорожного события.
 *
 * Для проверки значения используйте:
 * - [isEvent], [asEvent] при успехе
 * - [isError], [asError] при ошибке
 *
 * @property value результат: [RoadEvent] при успехе или [AddEventError] при ошибке
 */
class AddEventResult private constructor(
    val value: Any,
    private val index: Byte
) {
    /**
     * Index 0 marks the RoadEvent variant and index 1 the AddEventError variant. isEvent, asEvent,
     * isError, asError and match all rely on this pairing for their casts.
     */
    constructor(event: RoadEvent) : this(value = event, index = 0)
    constructor(error: AddEventError) : this(value = error, index = 1)

    /**
     * True, если значение - [RoadEvent].
     */
    val isEvent: Boolean get() = index == 0.toByte()

    /**
     * Если значение - [RoadEvent], то возвращает его, иначе null.
     */
    val asEvent: RoadEvent? get() = when(index) {
        0.toByte() -> this.value as RoadEvent
        else -> null
    }

    /**
     * True, если значение - [AddEventError].
     */
    val isError: Boolean get() = index == 1.toByte()

    /**
     * Если значение - [AddEventError], то возвращает его, иначе null.
     */
    val asError: AddEventError? get() = when(index) {
        1.toByte() -> this.value as AddEventError
        else -> null
    }

    /**
     * Результат может быть преобразован к одному из 2 вариантов, переданных в параметрах этой функции.
     *
     * @param event Обработчик варианта [RoadEvent]
     * @param error Обработчик варианта [AddEventError]
     */
    fun <T> match(
        event: (RoadEvent) -> T,
        error: (AddEventError) -> T
    ): T {
        // The public constructors produce only indices 0 and 1, so the else branch cannot be
        // reached through them.
        return when(index) {
            0.toByte() -> event(this.value as RoadEvent)
            1.toByte() -> error(this.value as AddEventError)
            else -> throw RuntimeException("Invalid variant index")
        }
    }

    companion object {}

    /**
     * Compares this entity with the specified other entity for equality.
     * Instances of different classes are not equal.
     *
     * @param other The entity to compare with.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddEventResult) return false

        return when {
            // Results of different variants are never equal, even if their values compare equal.
            this.index != other.index -> false
            else -> this.value == other.value
        }
    }

    override fun hashCode(): Int {
        // The variant index is mixed into the hash. Example: index 1 with value hash 5 gives 31 *
        // 1 + 5 = 36.
        var result = index.toInt()
        result = 31 * result + this.value.hashCode()
        return result
    }

    override fun toString(): String = "AddEventResult($value)"
}
