package activeorder.domain

interface OrderRoutesUseCase {
    fun execute(isVisible: Boolean)
}
