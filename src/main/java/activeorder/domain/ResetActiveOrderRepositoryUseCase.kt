package activeorder.domain

interface ResetActiveOrderRepositoryUseCase {
    fun execute(orderId: String)
}
