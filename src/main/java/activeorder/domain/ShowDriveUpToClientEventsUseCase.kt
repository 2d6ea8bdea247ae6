package activeorder.domain

interface ShowDriveUpToClientEventsUseCase {
    fun execute(activeOrderId: String)
}
