/*
 * Holds a list of achievement items and an unread count, and its custom toString labels the items
 * as "list".
 */
package app.achievements

data class AchievementList(
    val items: List<Item>,
    val unreadCount: Int,
) {
    override fun toString(): String = "Achievements(list=$items, unreadCount=$unreadCount)"

    data class Item(
        val id: String,
        val canBeBlocked: Boolean,
        val title: String,
        val imageUrl: String,
        val backgroundColor: String?,
        val progress: Int,
        val storiesId: String?,
    )
}
