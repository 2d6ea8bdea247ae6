package ru.alneria.sdk.routing

/**
 * Represents route search options for different types of vehicles.
 */
public class RouteSearchOptions private constructor(
    public val value: Any?,
    private val index: Byte
) {
    
    /**
     * Calls the function matching the contained variant and returns its result.
     */
    public fun <T> match(
        bicycle: (BicycleRouteSearchOptions) -> T, 
        car: (CarRouteSearchOptions) -> T, 
        pedestrian: (PedestrianRouteSearchOptions) -> T, 
        publicTransport: (PublicTransportRouteSearchOptions) -> T, 
        taxi: (TaxiRouteSearchOptions) -> T, 
        truck: (TruckRouteSearchOptions) -> T
    ): T {
        // Index is set only by the constructors below, each with one of 0 to 5, so the cast in the
        // matching branch always succeeds and the else branch is not reached for objects they
        // build.
        return when (index) {
            (0).toByte() -> bicycle(this.value as BicycleRouteSearchOptions)
            (1).toByte() -> car(this.value as CarRouteSearchOptions)
            (2).toByte() -> pedestrian(this.value as PedestrianRouteSearchOptions)
            (3).toByte() -> publicTransport(this.value as PublicTransportRouteSearchOptions)
            (4).toByte() -> taxi(this.value as TaxiRouteSearchOptions)
            (5).toByte() -> truck(this.value as TruckRouteSearchOptions)
            else -> throw RuntimeException("Invalid variant index")
        }
    }

    /** Returns `true` if [this] contains [BicycleRouteSearchOptions] */
    public val isBicycle: Boolean
        get() = index == (0).toByte()
    
    /**
     * Returns value as [BicycleRouteSearchOptions].
     * @return null if [this] doesn't contain [BicycleRouteSearchOptions]
     */
    public val asBicycle: BicycleRouteSearchOptions?
        get() = if (index == (0).toByte()) value as BicycleRouteSearchOptions else null

    /**
     * Index numbers follow the order of the match parameters; the constructor, the is and as
     * members and the branch in match must all use the same number for a variant.
     */
    public constructor(bicycle: BicycleRouteSearchOptions): this(
        value = bicycle,
        index = (0).toByte(),
    )
    /** Returns `true` if [this] contains [CarRouteSearchOptions] */
    public val isCar: Boolean
        get() = index == (1).toByte()
    
    /**
     * Returns value as [CarRouteSearchOptions].
     * @return null if [this] doesn't contain [CarRouteSearchOptions]
     */
    public val asCar: CarRouteSearchOptions?
        get() = if (index == (1).toByte()) value as CarRouteSearchOptions else null

    public constructor(car: CarRouteSearchOptions): this(
        value = car,
        index = (1).toByte(),
    )
    /** Returns `true` if [this] contains [PedestrianRouteSearchOptions] */
    public val isPedestrian: Boolean
        get() = index == (2).toByte()
    
    /**
     * Returns value as [PedestrianRouteSearchOptions].
     * @return null if [this] doesn't contain [PedestrianRouteSearchOptions]
     */
    public val asPedestrian: PedestrianRouteSearchOptions?
        get() = if (index == (2).toByte()) value as PedestrianRouteSearchOptions else null

    public constructor(pedestrian: PedestrianRouteSearchOptions): this(
        value = pedestrian,
        index = (2).toByte(),
    )
    /** Returns `true` if [this] contains [PublicTransportRouteSearchOptions] */
    public val isPublicTransport: Boolean
        get() = index == (3).toByte()
    
    /**
     * Returns value as [PublicTransportRouteSearchOptions].
     * @return null if [this] doesn't contain [PublicTransportRouteSearchOptions]
     */
    public val asPublicTransport: PublicTransportRouteSearchOptions?
        get() = if (index == (3).toByte()) value as PublicTransportRouteSearchOptions else null

    public constructor(publicTransport: PublicTransportRouteSearchOptions): this(
        value = publicTransport,
        index = (3).toByte(),
    )
    /** Returns `true` if [this] contains [TaxiRouteSearchOptions] */
    public val isTaxi: Boolean
        get() = index == (4).toByte()
    
    /**
     * Returns value as [TaxiRouteSearchOptions].
     * @return null if [this] doesn't contain [TaxiRouteSearchOptions]
     */
    public val asTaxi: TaxiRouteSearchOptions?
        get() = if (index == (4).toByte()) value as TaxiRouteSearchOptions else null

    public constructor(taxi: TaxiRouteSearchOptions): this(
        value = taxi,
        index = (4).toByte(),
    )
    /** Returns `true` if [this] contains [TruckRouteSearchOptions] */
    public val isTruck: Boolean
        get() = index == (5).toByte()
    
    /**
     * Returns value as [TruckRouteSearchOptions].
     * @return null if [this] doesn't contain [TruckRouteSearchOptions]
     */
    public val asTruck: TruckRouteSearchOptions?
        get() = if (index == (5).toByte()) value as TruckRouteSearchOptions else null

    public constructor(truck: TruckRouteSearchOptions): this(
        value = truck,
        index = (5).toByte(),
    )
    /**
     * The variant index is left out, so two variants whose values print alike give the same text.
     */
    override fun toString(): String = "RouteSearchOptions($value)"
    /**
     * The index is mixed in so that different variants with equal value hashes hash apart, e.g.
     * index 1 with value hash 7 gives 38; a null value counts as 0.
     */
    override fun hashCode(): Int = index * 31 + (value?.hashCode() ?: 0)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteSearchOptions) return false
        // Equal only when both the variant and the wrapped value match, consistent with hashCode.
        return this.index == other.index && this.value == other.value
    }

    /**
     * Empty companion allows extensions declared on RouteSearchOptions.Companion.
     */
    public companion object
}
