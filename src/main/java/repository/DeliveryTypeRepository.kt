package repository

/**
 * Sends the registration chat's delivery-type answer (registration.impl.RegistrationDeliveryRepository).
 */
interface DeliveryTypeRepository {
    fun updateDeliveryType(messagePublicId: String, checkSum: String, isDeliveryType: Boolean): lj.a_2
}
