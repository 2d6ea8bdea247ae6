package descriptions

enum class ShortDescriptionType { WARNING, BLOCKED }
