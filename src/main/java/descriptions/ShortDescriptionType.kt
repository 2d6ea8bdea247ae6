package descriptions

enum class ShortDescriptionType {
    WARNING, BLOCKED;

    companion object {
        /** The types by the name the server sends (short_description.type, lower case). */
        fun typesByName(): Map<String, ShortDescriptionType> = entries.associateBy { it.name.lowercase() }
    }
}
