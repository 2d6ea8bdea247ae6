package activeorder.domain

interface SetActiveOrderScreenVisibleUseCase {
    fun execute(count: Int, orderId: String)
}
