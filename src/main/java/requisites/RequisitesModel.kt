package requisites

/**
 * The field order differs from InitialRequisitesData, so named arguments avoid swapping bik and
 * paymentAccount.
 */
data class RequisitesModel(
    val paymentAccount: String,
    val bik: String
)
