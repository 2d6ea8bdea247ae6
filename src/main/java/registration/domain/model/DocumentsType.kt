package registration.domain.model

/**
 * The set of documents a recognition request covers: the driver's own or the car's.
 * registration.impl.RegistrationApproveRepository sends it as DocumentsRecognition's type.
 */
enum class DocumentsType {
    PERSONAL,
    CAR
}
