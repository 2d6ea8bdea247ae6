package errorstate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.zennomex.driver.R
import theme.LocalTypography

/** What an error view says: its title and the text of its retry button. */
class ErrorStateModel(val title: String, val buttonText: String)

/** An error message with a button under it; the button calls [onClick]. */
@Composable
fun ErrorState(model: ErrorStateModel, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = model.title,
            color = colorResource(R.color.wilhelm_texts_primary_1),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body
        )
        TextButton(onClick = onClick) {
            Text(text = model.buttonText, color = colorResource(R.color.wilhelm_icons_primary_1))
        }
    }
}
