/*
 * Draws a centred empty-result placeholder: an illustration, a title and one button that forwards
 * clicks to the caller. Only the outer Column takes the caller's modifier. The children start from
 * a fresh Modifier, so the caller's size or padding never reaches them directly.
 */
package app.ui.noresult

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.custom.LocalCustomTypography
import ru.zennomex.driver.R

@Composable
internal fun renderNoResult(
    state: NoResultState,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val title = state.title

    val customTypography = LocalCustomTypography.current

    Column(
        modifier = modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.error_no_result),
            contentDescription = "",
            modifier = Modifier.size(160.dp)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = title,
            color = colorResource(R.color.wilhelm_texts_secondary_1),
            style = customTypography.body.copy(textAlign = TextAlign.Center)
        )

        Spacer(modifier = Modifier.height(24.dp))

        Button(
            onClick = { onClick() },
            modifier = Modifier
                .requiredHeightIn(min = 48.dp)
                .wrapContentSize(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.wilhelm_buttons_primary)),
            contentPadding = PaddingValues(12.dp)
        ) {
            Text(
                text = state.buttonText,
                modifier = Modifier.wrapContentSize(),
                style = customTypography.button.copy(color = colorResource(R.color.wilhelm_texts_primary_2))
            )
        }
    }
}
