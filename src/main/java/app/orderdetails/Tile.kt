/*
 * Renders a rounded tile from a TileModel: a one-line main text above a one-line caption on the
 * left, and a tinted 24dp icon in the top-right corner, all on the model's background color. A
 * bounded ripple and click handling are added only when onClick is given. Otherwise the modifier
 * carries only the background and the clip. A 12dp margin surrounds the text column and the icon.
 */
package app.orderdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.zennomex.driver.R

@Composable
fun Tile(
    modifier: Modifier,
    tileModel: TileModel,
    onClick: (() -> Unit)? = null
) {
    // corner radius is 16 percent of the tile size
    val TILE_SHAPE = RoundedCornerShape(16)
    val COLUMN_MARGIN = 12.dp
    // The background is drawn with the shape and then clipped to it. Since clickable comes after
    // the clip, the ripple stays inside the rounded corners.
    val background = modifier
        .background(color = colorResource(tileModel.backgroundColor), shape = TILE_SHAPE)
        .clip(TILE_SHAPE)
    val clickModifier = onClick?.let { onClick ->
        val indication = ripple(bounded = true)
        // remember is called only when onClick is non-null, and it keeps one interaction source
        // across recompositions.
        val rippleInteractionSource = remember { MutableInteractionSource() }
        background.clickable(
            interactionSource = rippleInteractionSource,
            indication = indication,
            onClick = onClick
        )
    } ?: background

    Box(modifier = clickModifier) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.width(COLUMN_MARGIN))
            // weight(1f) gives the column the width left after the leading spacer and the icon
            // box. Long text is cut at one line instead of pushing the icon out.
            Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                Spacer(modifier = Modifier.height(COLUMN_MARGIN))
                Text(
                    text = tileModel.mainText,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.wilhelm_texts_primary_1),
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = tileModel.captionText.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.wilhelm_texts_secondary_1),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(COLUMN_MARGIN))
            }
            // The box has only top and end padding, which pins the icon to the top-right. The
            // column's spacers set the tile height.
            Box(modifier = Modifier.padding(top = COLUMN_MARGIN, end = COLUMN_MARGIN)) {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative.
                Icon(
                    painter = painterResource(id = tileModel.icon.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(id = tileModel.icon.tintColor)
                )
            }
        }
    }
}
