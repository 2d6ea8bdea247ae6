package tordanor.model

/**
 * A signing request for documents: the hash of the documents the code confirms, the phone the
 * code goes to, the seconds before another code may be asked for, and the documents' ids.
 */
data class RequestedTordaNorModel(
    @JvmField val documentHash: String,
    @JvmField val driverPhone: String,
    @JvmField val allowNextCodeAfter: Long,
    @JvmField val documentsIds: List<String>
)
