package activeorder.domain

interface ActiveOrderLoadingFlagUseCase {
    fun setFlag(hasOrderChanges: Boolean)
}
