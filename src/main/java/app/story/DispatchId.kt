/*
 * Lists dispatch entries, each pairing a story id with a page id; INVALID holds Long.MIN_VALUE for
 * both.
 */
package app.story

enum class DispatchId(private val storyId: Long, private val pageId: Long) {

    INVALID(Long.MIN_VALUE, Long.MIN_VALUE),
    PREORDERS_DISPATCH(-1, -1);

    fun getPageId(): Long {
        return pageId
    }

    fun getStoryId(): Long {
        return storyId
    }

    companion object
}
