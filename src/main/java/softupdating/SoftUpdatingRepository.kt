package softupdating

/**
 * Whether the app still has an optional (soft) update to show, and marking it as done.
 */
interface SoftUpdatingRepository {

    fun isUpdateRequired(): Boolean

    fun markUpdated()
}
