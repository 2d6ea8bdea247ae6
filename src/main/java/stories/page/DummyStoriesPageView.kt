/*
 * A placeholder stories page that lays out no content and reports no visible views or overlay. Its
 * one visible effect comes from setData, which fills the view's background with the page's colour
 * and rounds only the top corners.
 */
package stories.page

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.drawable.CornerDrawable
import ru.zennomex.driver.R
import story.Page2

class DummyStoriesPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseStoriesView(context, attrs = null, defStyleAttr = defStyleAttr) {

    override fun render() = Unit

    override fun getVisibleViews(): List<View> = emptyList()

    override fun isOverlay(): Boolean = false

    fun setData(dummyPage: Page2.DummyPage) {
        background = CornerDrawable().apply {
            setFillColor(dummyPage.backgroundColor)
            // Only the two top corners take the radius and the bottom corners are left unset, so
            // the panel's lower edge stays square.
            resources.getDimensionPixelSize(R.dimen.stories_background_corner_radius).let { cornerRadius ->
                setCornerRadii(
                    topLeft = cornerRadius,
                    topRight = cornerRadius
                )
            }
        }
    }

    override fun updateContent() = Unit
}
