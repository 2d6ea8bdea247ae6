package ru.alneria.sdk.directory

/**
 *  Additional info about the parking.
 *  @param type The type of the parking.
 *  @param purpose The purpose of the parking.
 *  @param access The access level of the parking.
 *  @param pavingType The paving type of the parking.
 *  @param isPaid The flag indicating whether the parking is paid.
 *  @param isIncentive The flag indicating whether the parking is related to incentive spot.
 *  @param forTrucks The flag indicating whether the parking is for trucks.
 *  @param levelCount The number of levels in the parking, null means it is unknown.
 *  @param capacity The capacity of the parking.
 */
public data class ParkingInfo internal constructor(
    public val type: ParkingType?,
    public val purpose: ParkingPurpose,
    public val access: ParkingAccess,
    public val pavingType: ParkingPavingType?,
    public val isPaid: Boolean,
    public val isIncentive: Boolean,
    public val forTrucks: Boolean,
    public val levelCount: Short?,
    public val capacity: ParkingCapacity?,
) {
    public companion object
}
