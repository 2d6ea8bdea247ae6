/*
 * Places button content in a Row centered both ways, with the given padding and a minimum size
 * from ButtonDefaults.
 */
package ui.theme3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The minimum size is applied before the padding, so the padding sits inside the 58 by 40 dp
 * minimum rather than adding to it.
 */
@Composable
internal fun ButtonContent(
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit
) = Row(
    Modifier
        .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
        .padding(contentPadding),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
    content = content
)
