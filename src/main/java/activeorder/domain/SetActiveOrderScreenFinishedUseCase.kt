package activeorder.domain

interface SetActiveOrderScreenFinishedUseCase {
    fun execute(count: Int)
}
