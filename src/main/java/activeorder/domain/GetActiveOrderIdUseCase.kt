package activeorder.domain

interface GetActiveOrderIdUseCase {
    fun execute(): String?
}
