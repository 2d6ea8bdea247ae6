package app.achievements

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.loyalty.loadImage
import ru.zennomex.driver.R
import theme.LocalTypography

/**
 * One achievement's tile in a group's row: its picture (loaded from imageUrl) and title on its background colour (the
 * theme's secondary button colour when it has none or it can't be parsed), with the warning mark when the achievement
 * can get the driver blocked.
 */
@Composable
fun AchievementItem(item: AchievementList.Item, modifier: Modifier = Modifier) {
    val background = item.backgroundColor
        ?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
        ?: colorResource(R.color.wilhelm_buttons_secondary)
    Box(modifier.size(width = 120.dp, height = 140.dp).background(background, RoundedCornerShape(16.dp))) {
        AndroidView(
            factory = { context -> ImageView(context) },
            modifier = Modifier.align(Alignment.TopStart).padding(12.dp).size(56.dp),
            update = { imageView -> if (item.imageUrl.isNotEmpty()) imageView.loadImage(item.imageUrl) }
        )
        Text(
            text = item.title,
            modifier = Modifier.align(Alignment.BottomStart).padding(12.dp),
            color = colorResource(R.color.wilhelm_texts_primary_1),
            style = LocalTypography.current.caption
        )
        if (item.canBeBlocked) {
            Icon(
                painter = painterResource(R.drawable.wilhelm_attention_round),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp).size(20.dp),
                tint = colorResource(R.color.wilhelm_icons_warning)
            )
        }
    }
}
