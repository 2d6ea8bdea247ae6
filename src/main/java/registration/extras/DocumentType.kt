package registration.extras

/**
 * Parceled by name in RegistrationImageModel, so renaming a constant breaks unparceling existing
 * data.
 */
enum class DocumentType {
    //ПАСПОРТ
    //ВУ с лицевой стороны (фронтальная)
    //ВУ с обратной стороны
    //"Селфи с паспортом"
    //СТС с лицевой стороны (фронтальная)
    //СТС с обратной стороны
    //Автомобиль (обратный сценарий)

    PASSPORT,
    DRIVER_LICENSE_FRONT,
    DRIVER_LICENSE_BACK,
    PASSPORT_SELFIE,
    STS_FRONT,
    STS_BACK,
    CAR_BACK,
    UNDEFINED
}
