package pushtypes

/** The analytics screen name of a push, by its type ("chat", "balance" ...): the type itself, "unknown" when blank. */
object PushScreenMapper {
    fun map(type: String): String = type.ifBlank { "unknown" }
}
