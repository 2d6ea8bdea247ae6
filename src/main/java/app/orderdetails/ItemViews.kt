/*
 * Renders one pager card from a PagerItemModel. ItemContent picks a layout by subtype: FullItem
 * becomes a 156dp card with an image, a title and either a progress badge or a blank gap, and
 * PreviewItem becomes a 128dp card with a smaller image and title. Both layouts pass their content
 * to ItemSurface, which draws the rounded background, an optional tinted background image and,
 * only when a click handler is given, ripple click handling. An optional ResourceIcon is drawn
 * over the card's top-left corner, and ItemBadge draws the progress bar on a Canvas with the
 * drawer that the ProgressInfo supplies.
 */
package app.orderdetails

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.Unit
import app.image.ContentImage
import app.orderdetails.PagerItemModel.FullItem
import app.orderdetails.PagerItemModel.PreviewItem
import app.orderdetails.PagerItemModel.ProgressInfo
import app.orderdetails.PagerItemModel.ResourceIcon
import app.orderdetails.PagerItemModel.BackgroundInfo

@Composable
fun ItemContent(
    modifier: Modifier,
    model: PagerItemModel,
    onClick: (() -> Unit)? = null
) {
    // Each subtype has its own width and spacing, so ItemContent is the single entry point and
    // callers never choose a layout.
    when (model) {
        is FullItem -> ItemWithImage(modifier, model, onClick)
        is PreviewItem -> ItemWithText(modifier, model, onClick)
    }
}

@Composable
fun ItemSurface(
    modifier: Modifier,
    background: BackgroundInfo,
    onClick: (() -> Unit)?,
    content: @Composable () -> Unit
) {
    // The Int overload takes a percentage, so each corner's radius is 20% of the card's shorter
    // side and grows with the card's size.
    val shape = RoundedCornerShape(20)
    // Background is painted before clip, and clip comes before clickable, so the ripple stays
    // inside the rounded corners as well.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .background(background.color, shape)
            .clip(shape)
            .let {
                // Ripple and click handling only when the item is clickable
                if (onClick == null) {
                    it
                } else {
                    it.clickable(
                        indication = ripple(bounded = true),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onClick
                    )
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize sizes the image to the Box after the content is measured, so the
        // background image never changes the card's size; it is cropped to fill the card and
        // tinted, and content drawn afterwards sits on top.
        background.image?.let { image ->
            Image(
                modifier = Modifier.matchParentSize().clip(shape),
                painter = painterResource(image.resourceId),
                contentScale = ContentScale.Crop,
                contentDescription = null,
                colorFilter = ColorFilter.tint(image.tint)
            )
        }
        content()
    }
}

@Composable
fun ItemWithImage(
    modifier: Modifier,
    item: FullItem,
    onClick: (() -> Unit)?
) {
    ItemSurface(
        modifier = modifier.width(156.dp),
        background = item.background,
        onClick = onClick
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Vertical layout: 16dp top, an 80dp image, 12dp, then a title of up to two lines.
            Spacer(Modifier.height(16.dp))
            ContentImage(
                item.image.model(),
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 28.dp)
                    .height(80.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = item.title.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = item.title.color,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.subtitle2
            )
            // With no progress a 40dp spacer fills the bottom; with progress the badge takes 12dp
            // top padding plus its own 12dp height.
            if (item.progress == null) {
                Spacer(Modifier.height(40.dp))
            } else {
                ItemBadge(
                    Modifier
                        .padding(start = 28.dp, top = 12.dp, end = 28.dp)
                        .fillMaxWidth(),
                    item.progress
                )
            }
        }
        // The icon is drawn after the Column in a Box aligned TopStart, so it overlays the card
        // 10dp in from the top-left corner instead of taking up space in the Column.
        if (item.icon != null) {
            ItemIcon(
                Modifier
                    .padding(start = 10.dp, top = 10.dp)
                    .size(24.dp),
                item.icon
            )
        }
    }
}

@Composable
fun ItemWithText(
    modifier: Modifier,
    item: PreviewItem,
    onClick: (() -> Unit)?
) {
    ItemSurface(
        modifier = modifier.width(128.dp),
        background = item.background,
        onClick = onClick
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Vertical layout: 24dp top, a 64dp image, 20dp, a title of up to two lines, then 20dp
            // bottom.
            Spacer(Modifier.height(24.dp))
            ContentImage(
                item.image.model(),
                Modifier
                    .padding(horizontal = 24.dp)
                    .height(64.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = item.title.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                color = item.title.color,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.body1
            )
            Spacer(Modifier.height(20.dp))
        }
        if (item.icon != null) {
            ItemIcon(
                Modifier
                    .padding(start = 10.dp, top = 10.dp)
                    .size(20.dp),
                item.icon
            )
        }
    }
}

@Composable
fun ItemBadge(
    modifier: Modifier,
    item: ProgressInfo
) {
    // CornerRadius is in pixels, not dp, so the bar's corner rounding does not scale with screen
    // density.
    val cornerRadius = CornerRadius(11f)
    Canvas(
        modifier = modifier.height(12.dp),
        onDraw = remember(item, cornerRadius) {
            item.drawer(cornerRadius)
        }
    )
}

@Composable
fun ItemIcon(
    modifier: Modifier,
    icon: ResourceIcon
) {
    // A null contentDescription marks the icon as decorative for accessibility services.
    Icon(
        modifier = modifier,
        painter = painterResource(icon.resourceId),
        contentDescription = null,
        tint = icon.tint
    )
}
