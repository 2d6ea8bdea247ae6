/*
 * Renders one achievement of a lazy list as a preview card. The item at the given index becomes a
 * PagerItemModel.PreviewItem with its title, a text image from its image URL, a background and an
 * optional icon, and this model goes to PreviewItem together with NoOpCallback. Each color
 * resource is passed to h_2.y together with the composer. The background depends on
 * backgroundColor: null gives a fixed color with an oblique-line pattern, and any other value is
 * parsed into a plain color.
 */
package app.achievements

import android.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.orderdetails.PagerItemModel
import app.orderdetails.PreviewItem
import d.f_2
import d.h_2
import app.layout2.p0_2
import ru.zennomex.driver.R

class AchievementItemsContent(
    val achievementItems: List<AchievementList.Item>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The index must lie within achievementItems, or the lookup throws
        // IndexOutOfBoundsException.
        val achievementItem = achievementItems[index]
        PreviewItem(
            p0_2.o(Modifier, null, false, 3),
            PagerItemModel.PreviewItem(
                title = PagerItemModel.TitleText(
                    content = achievementItem.title,
                    textColor = h_2.y(R.color.wilhelm_texts_primary_1, composer)
                ),
                image = PagerItemModel.ImageContent.TextImage(achievementItem.imageUrl),
                background = if (achievementItem.backgroundColor == null) {
                    // Only a null color reaches this patterned default.
                    PagerItemModel.BackgroundInfo(
                        backgroundColor = h_2.y(
                            R.color.wilhelm_buttons_secondary,
                            composer
                        ),
                        backgroundImage = PagerItemModel.ResourceIcon(
                            imageRes = R.drawable.wilhelm_oblique_lines,
                            tintRes = h_2.y(R.color.wilhelm_strokes_tertiary, composer)
                        )
                    )
                } else {
                    val backgroundColor = achievementItem.backgroundColor
                    // stays 0 when the color is empty or can't be parsed
                    var color = 0
                    // An empty string is not null, so it lands here instead of the patterned
                    // default and ends with color 0.
                    if (!backgroundColor.isNullOrEmpty()) {
                        try {
                            // parseColor accepts forms such as "#RRGGBB", where "#FF0000" gives
                            // 0xFFFF0000, and throws IllegalArgumentException for input it can't
                            // read.
                            color = Color.parseColor(backgroundColor)
                        } catch (e: IllegalArgumentException) {
                            // The failure is logged with the input string and rendering goes on.
                            t11.a_2.a.f(e, "Input color parsing exception, color: $backgroundColor")
                        }
                    }
                    PagerItemModel.BackgroundInfo(
                        backgroundColor = f_2.b(color)
                    )
                },
                icon = if (achievementItem.canBeBlocked) {
                    PagerItemModel.ResourceIcon(
                        imageRes = R.drawable.wilhelm_attention_round,
                        tintRes = h_2.y(R.color.wilhelm_icons_warning, composer)
                    )
                } else {
                    null
                }
            ),
            NoOpCallback,
            composer,
            6,
            0
        )
    }
}
